/*
 * Pairs an image with the x and y coordinates it is placed at.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class PositionedImage {
	Image image;
	int x, y;
	public PositionedImage(int x, int y, Image image) {
		this.x=x;
		this.y=y;
		this.image=image;
	}
}
