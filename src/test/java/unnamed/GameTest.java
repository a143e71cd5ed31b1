package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

public class GameTest {
	static Game started;

	/** Starts the MIDlet in MicroEmulator (176x176), which also sets up the device, and lets its
	 * frame loop bring the cup to rest. */
	@BeforeClass
	public static void startMIDlet() throws InterruptedException {
		// Both test classes call this, and only the first call starts the emulator.
		if (started != null) {
			return;
		}
		Headless.main(new String[] {"--usesystemclassloader", "--quiet", "unnamed.GameMIDlet"});
		// This is the game the MIDlet built, read through the static field it set.
		started = Game.instance;
		// Waits at most 200 x 50 ms = 10 s for the wobble to finish.
		for (int i = 0; i < 200 && started.cup.fadeTimer <= 16; i++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void cupDropsLandsWobblesAndRests() {
		assertTrue(started.cupDropped);
		assertSame(started.droppedCupImage, started.cup.image);
		assertTrue(started.cup.fadeTimer > 16);

		// Paint by paint, on a game that no frame loop runs.
		Game game = new Game();
		Graphics g = Image.createImage(game.getWidth(), game.getHeight()).getGraphics();
		int y = game.cup.posY;
		// The drop is 12% of the height: 21 paints.
		for (int i = 1; i < 21; i++) {
			game.paint(g);
			assertEquals(y + i, game.cup.posY);
		}
		// Landing happens on the 21st paint, not earlier.
		assertFalse(game.cupDropped);
		game.paint(g);
		assertTrue(game.cupDropped);
		assertTrue(game.cup.active);
		assertSame(game.droppedCupImage, game.cup.image);
		assertEquals(y + 21, game.cup.posY);

		int x = game.cup.posX;
		y = game.cup.posY;
		for (int i = 0; i < 16; i++) {
			game.paint(g);
		}
		assertTrue(x != game.cup.posX || y != game.cup.posY);
		x = game.cup.posX;
		y = game.cup.posY;
		// Once past 16 fade ticks, a paint no longer moves the cup.
		game.paint(g);
		assertEquals(x, game.cup.posX);
		assertEquals(y, game.cup.posY);
	}
}
