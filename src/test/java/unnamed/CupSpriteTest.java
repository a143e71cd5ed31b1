package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class CupSpriteTest {
	@BeforeClass
	public static void setUpDevice() throws InterruptedException {
		GameTest.startMIDlet();
	}

	@Test
	public void screenSizeRules() {
		// The cup is 23% x 31% of the shorter side.
		CupSprite portrait = new CupSprite(240, 400, 0, 0), landscape = new CupSprite(400, 240, 0, 0);
		assertEquals(55, portrait.image.getWidth());
		assertEquals(74, portrait.image.getHeight());
		assertEquals(55, landscape.image.getWidth());
		assertEquals(74, landscape.image.getHeight());
		assertDropAndSpeed(240, 400, 50, 4);
		assertDropAndSpeed(176, 220, 26, 2);
		assertDropAndSpeed(360, 640, 76, 7);
		assertDropAndSpeed(480, 800, 96, 8);
	}

	private static void assertDropAndSpeed(int width, int height, int drop, int speed) {
		CupSprite cup = new CupSprite(width, height, 0, 0);
		Graphics g = Image.createImage(1, 1).getGraphics();
		for (int i = 0; i < 100; i++) {
			cup.paint(g);
		}
		assertEquals(drop, cup.posY);
		// The first step of the wobble rises by twice the speed.
		cup.stimer = 0;
		cup.move();
		assertEquals(drop - 2 * speed, cup.posY);
	}
}
