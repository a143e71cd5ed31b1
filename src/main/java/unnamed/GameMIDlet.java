/*
 * Shows a new game canvas and runs its endless frame loop on a new thread; pause and destroy do
 * nothing.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game.
 */
public class GameMIDlet extends MIDlet {
	protected void startApp() {
		Game game = new Game();
		Display.getDisplay(this).setCurrent(game);
		new Thread(game).start();
	}
	protected void pauseApp() {
	}
	protected void destroyApp(boolean unconditional) {
	}
}
