package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game screen: drops the cup from near the top, and once it has landed wobbles it through its
 * fade ticks until it rests.
 */
public class Game extends Canvas implements Runnable {
	static Game instance;
	boolean cupDropped;
	Image droppedCupImage;
	CupSprite cup;

	public Game() {
		instance = this;
		// The cup starts at x 0 and is centred just below; 5% of a 400-pixel height puts it 20
		// down.
		cup = new CupSprite(getWidth(), getHeight(), 0, CupSprite.percent(getHeight(), 5));
		// Centre the cup, now that its scaled size is known.
		cup.shiftX((getWidth() - cup.image.getWidth()) / 2);
		try {
			// Scaled to the cup's own size, so swapping in the dropped image leaves the sprite's
			// size unchanged.
			droppedCupImage = CupSprite.scaleImage(Image.createImage("/res/game/dropped_Cup.png"),
					cup.image.getWidth(), cup.image.getHeight());
		} catch (IOException ex) {
			// If loading fails, droppedCupImage stays null.
			ex.printStackTrace();
		}
	}
	/* Frame loop */
	public void run() {
		while (true) {
			repaint();
			// Waits for the paint to finish so frames do not pile up.
			serviceRepaints();
			try {
				// 40 ms gives about 25 frames a second.
				Thread.sleep(40);
			} catch (InterruptedException ex) {
				return;
			}
		}
	}
	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		// The cup wobbles while its 16 fade ticks run, then rests.
		if (cupDropped && cup.fadeTimer <= 16) {
			cup.move();
		}
		cup.paint(g);
	}
	void onCupDropped() {
		cup.active = true;
	}
}
