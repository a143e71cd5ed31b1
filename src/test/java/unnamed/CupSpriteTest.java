/*
 * Checks CupSprite's screen-based sizes, drop and wobble speed, word wrapping, image downscaling
 * and number helpers on the emulator device that GameTest starts.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class CupSpriteTest {
	@BeforeClass
	public static void setUpDevice() throws InterruptedException {
		// Returns at once if GameTest already started the MIDlet, so the device exists before any
		// Image or Font call.
		GameTest.startMIDlet();
	}

	@Test
	public void screenSizeRules() {
		// The cup is 23% x 31% of the shorter side.
		CupSprite portrait = new CupSprite(240, 400, 0, 0), landscape = new CupSprite(400, 240, 0, 0);
		// 23% and 31% of 240, the shorter side in either orientation, truncate to 55 and 74.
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
		// A hundred paints on a throwaway 1x1 image let the cup finish falling from y 0.
		for (int i = 0; i < 100; i++) {
			cup.paint(g);
		}
		assertEquals(drop, cup.posY);
		// The first step of the wobble rises by twice the speed.
		cup.stimer = 0;
		cup.move();
		assertEquals(drop - 2 * speed, cup.posY);
	}

	@Test
	public void wrapText() {
		// A '#' forces a break even when the 200-pixel line has room; otherwise lines break at
		// spaces by measured width.
		assertWrap("[Hi ok][there]", "Hi ok there", 40);
		assertWrap("[hello world][ok]", "hello world #ok", 200);
		assertWrap("[Hi][there ok]", "Hi #there ok", 60);
		assertWrap("[Hi][o]", "Hi #o", 200);
		// Empty text yields no lines, not one empty line.
		assertEquals(0, CupSprite.wrapText("", Font.getDefaultFont(), 200).length);
	}

	private static void assertWrap(String expected, String text, int lineWidth) {
		String[] lines = CupSprite.wrapText(text, Font.getDefaultFont(), lineWidth);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			sb.append('[').append(lines[i]).append(']');
		}
		assertEquals(expected, sb.toString());
	}

	@Test
	public void scaleImage() {
		// Each output pixel covers two source pixels: two opaque reds, an opaque red beside a
		// transparent pixel, and two transparent pixels.
		int[] src = {0xFFC80000, 0xFF640000, 0xFFC80000, 0x00000000, 0x00000000, 0x00000000};
		// 0xC8 and 0x64 average to 0x96; beside a transparent pixel, red keeps 0xC8 at alpha 0x7F;
		// two transparent pixels give 0.
		Image scaled = CupSprite.scaleImage(Image.createRGBImage(src, 6, 1, true), 3, 1);
		int[] dst = new int[3];
		scaled.getRGB(dst, 0, 3, 0, 0, 3, 1);
		assertArrayEquals(new int[] {0xFF960000, 0x7FC80000, 0}, dst);
	}

	@Test
	public void percentAndRandomInt() {
		// 12% of 400 is 48; the upper bound of randomInt is exclusive.
		assertEquals(48, CupSprite.percent(400, 12));
		for (int i = 0; i < 200; i++) {
			int n = CupSprite.randomInt(5, 10);
			assertTrue(n >= 5 && n < 10);
		}
	}
}
