package unnamed;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Cup sprite that is scaled to the screen, drops one pixel per paint until it lands, then swaps to
 * the dropped image and wobbles along a 16-step path.
 */
public class CupSprite {
	//Declare all objects required
	Image image;
	int posX;
	int posY,fadeTimer,stimer;
	private int cwidth,cheight,dropTimer;
	private final int cellSize = 32;

	private int stepSize,speed,cellMove;
	private double x,y;
	boolean active;
	private boolean fin;


	public CupSprite(int Width,int Height, int X, int Y) {
		stimer = 1;
		cwidth = Width;
		cheight = Height;
		try {
			image = Image.createImage("/res/game/trans_Cup.png");

			// Scaling uses the shorter screen side, e.g. 240x400 gives 55x74 pixels.
			if (cwidth > cheight)
				image = scaleImage(image, percent(cheight,23), percent(cheight,31));
			else
				image = scaleImage(image, percent(cwidth,23), percent(cwidth,31));
		} catch (IOException ex) {
			ex.printStackTrace();
		}

        /* Setup position */
		posX = X;
		posY = Y;
        /* Determine step size */
		stepSize = cellSize/16;
		// cellMove is the number of paint calls before the drop ends; percent(400,12) would give
		// 48, so this size is set to 50.
		if(cwidth == 240 && cheight == 400) {
			cellMove = 50;
			speed = cellSize/8;
		} else if(cwidth < 240) {
			cellMove = percent(cheight,12);
			speed = 2;
		} else if(cwidth == 360  && cheight == 640) {
			cellMove = percent(cheight,12);
			speed = 7;
		} else {
			cellMove = percent(cheight,12);
			// Integer division: a height under 100 gives speed 0 and the cup never moves.
			speed = cheight/100;
		}
	}
	/** Returns the given percentage of a number.
	 * @param x1 the number
	 * @param percent the percentage
	 * @return percent% of x1 */
	public static int percent(int x1,int percent){
		// Truncates toward zero and can overflow when x1*percent exceeds the int range.
		return((x1*percent)/100);
	}
	// Helper function which scale any image and return the scaled image.
	public static Image scaleImage(Image src, int w, int h) {
		int width = src.getWidth();
		int height = src.getHeight();
		int accuracy = 16;

		int[] srcPixels = new int[width * height];
		src.getRGB(srcPixels, 0, width, 0, 0, width, height);

		// destination pixels [w*h]
		int[] dstPixels = new int[w * h];

		// precalculate x
		int[] xStart = new int[w + 1];
		// Source column edges in 1/16 pixel units; width 64 scaled to w 32 gives steps of 32, i.e.
		// two source pixels per output pixel.
		for (int i = 0, srcX = 0; i <= w; ++i, srcX += width) {
			// times 16 -> avoid float
			xStart[i] = (srcX << 4) / w;
		}

		int[] x0m = new int[w];
		int[] x1m = new int[w];
		for (int i = 0; i < w; i++) {
			// x0m is the covered share of the first source column and x1m that of the last, both
			// out of 16.
			x0m[i] = accuracy - xStart[i] % accuracy;
			x1m[i] = xStart[i + 1] % accuracy;
		}

		// sample
		height = src.getHeight();
		int[] yStart = new int[h + 1];
		for (int i = 0, srcY = 0; i <= h; ++i, srcY += height) {
			yStart[i] = (srcY << 4) / h;
		}

		for (int y = 0; y < h; y++) {
			final int y0 = yStart[y];
			final int y1 = yStart[y + 1];

			final int y0n = y0 >>> 4;
			final int y1n = y1 >>> 4;

			final int y0m = (accuracy - y0 % accuracy);
			final int y1m = y1 % accuracy;

			for (int x = 0; x < w; x++) {
				final int x0 = xStart[x];
				final int x1 = xStart[x + 1];
				final int x0n = x0 >>> 4;
				final int x1n = x1 >>> 4;

				// start ~ end color
				int r, g, b, a;
				r = g = b = a = 0;

				int totalWeight = 0;
				int totalAlphaWeight = 0;

				for (int j = y0n; j <= y1n; j++) {
					int h_ = accuracy;
					if (y0n == y1n) {
						/* start and end in the same source row */
						h_ = (y1 - y0);
					} else if (j == y0n) {
						// first
						h_ = y0m;
					} else if (j == y1n) {
						// last
						h_ = y1m;
					} else {
						// middle
					}
					// A zero-height edge row adds nothing, so it is skipped before any pixel is
					// read.
					if (h_ == 0) continue;

					for (int i = x0n; i <= x1n; i++) {
						int w_ = accuracy;
						if (x0n == x1n) {
							w_ = x1 - x0;
						} else if (i == x0n) {
							// first
							w_ = x0m[x];
						} else if (i == x1n) {
							// last
							w_ = x1m[x];
						} else {
							// middle
						}
						if (w_ == 0) continue;

						// Fully transparent pixels still count in totalWeight, so alpha is
						// averaged over the whole area while colour is averaged only over visible
						// pixels.
						final int weight = h_ * w_;
						totalWeight += weight;
						int argb = srcPixels[i + (j * width)];
						int alpha = argb >>> 24;
						if (alpha == 0) continue;

						final int weightA = weight * alpha;
						totalAlphaWeight += weightA;
						a += weightA;
						r += weightA * ((argb >>> 16) & 0xFF);
						g += weightA * ((argb >>> 8) & 0xFF);
						b += weightA * ((argb) & 0xFF);

					}
				}

				// When every covered pixel is transparent, the output stays 0, fully transparent
				// black.
				if (a > 0) {
					a /= totalWeight;
					r /= totalAlphaWeight;
					g /= totalAlphaWeight;
					b /= totalAlphaWeight;
				}

				// Channels must each stay within 0..255 or they spill into the neighbouring bytes.
				dstPixels[x + y * w] = (a << 24) | (r << 16) | (g << 8) | b;
			}
		}
		// end sample
		return Image.createRGBImage(dstPixels, w, h, true);
	}
	/**
	 * Splits on single spaces; a "#" token after a word forces a line break and is dropped.
	 * Returns an empty array for an empty or blank line set.
	 */
	public static String[] wrapText(String src, Font font, int lineWidth) {
		String nextWord = "";
		final String LINE_BREAK = "#", SPACE = " ";
		// Keeps a 5 pixel margin inside lineWidth.
		lineWidth -= 5;
		//  Store the lines in a Vector.
		Vector vec = new Vector();

		StringBuffer sb = new StringBuffer();
		int start = 0;
		int end = src.indexOf(' ');

		if (end == -1) {
			end = src.length();
		}

		int width = 0;
		int spaceWidth = font.stringWidth(" ");

		//  Loop over the string in will buffer a word at a time
		//  Once there's a line's worth it's added to the array
		//  for further processing.
		while (end != -1) {
			String word = src.substring(start, end);
			nextWord = "";
			if (end < src.length() - 2)
				nextWord=src.substring(end + 1, end + 2);
			// The result of trim is discarded, so nextWord keeps its value.
			nextWord.trim();
			int wordSize = font.stringWidth(word);
			width += wordSize;

			if (sb.length() > 0) {
				width += spaceWidth;
			}

			//  Close the current line when it is full, or when the next token
			//  is "#", which acts as a forced line break.
			if ((sb.length() > 0 && width > lineWidth) || LINE_BREAK.equalsIgnoreCase(nextWord)) {
				if (LINE_BREAK.equalsIgnoreCase(nextWord)) {
					if (sb.length() > 0) {
						sb.append(SPACE);
					}
					sb.append(word);
				}
				//  Add some text to the line array and reset the buffer as we've
				//  filled it
				vec.addElement(sb.toString());
				sb.setLength(0);
				if (!LINE_BREAK.equalsIgnoreCase(nextWord)) {
					sb.append(word);
				}
				// The new line starts with this word, so its width seeds the count; after a forced
				// break it starts empty.
				width = LINE_BREAK.equalsIgnoreCase(nextWord) ? 0 : wordSize;
			} else {
				//  Buffer is still under the line width so just keep on adding words.
				if (sb.length() > 0) {
					sb.append(SPACE);
				}

				sb.append(word);
			}

			//  If the character was the very last one then have to make sure we
			//  don't try and take the substring beyond the length of the string
			//  given.
			if (end == src.length()) {
				break;
			}

			if (LINE_BREAK.equalsIgnoreCase(nextWord)) {
				// Skips the "#" character as well as the space before it.
				start = end + 2;
			} else {
				start = end + 1;
			}

			end = src.indexOf(' ', start);

			if (end == -1) {
				end = src.length();
			}
		}

		// Add the last word to the buffer.
		if (sb.length() > 0) {
			vec.addElement(sb.toString());
		}

		String[] resultSet = new String[vec.size()];
		vec.copyInto(resultSet);
		return resultSet;
	}
	public final void paint(Graphics g) {
		/* Draw sprite */
		g.drawImage(image, posX, posY, 0);
		// Each paint moves the cup down one pixel until cellMove calls have passed; the landing is
		// reported to Game once.
		if (!fin) {
			dropTimer++;
			if (dropTimer == cellMove) {
				dropTimer = 0;
				fin = true;
				Game.instance.cupDropped = true;
				image = Game.instance.droppedCupImage;
				Game.instance.onCupDropped();
			}
			posY++;

		}
		if(active){
		fadeTimer++;
		// stimer stops growing after 16 fade ticks.
		if (fadeTimer <= 16) {
			stimer++;
		}
	}
	}
	public CupSprite() {

	}

	public static int randomInt(int min, int max) {
		Random randomGenerator = new Random();
		// The result is in min..max-1 and max must be greater than min.
		return min + Math.abs(randomGenerator.nextInt()) % (max - min);
	}

	/* Method for moving our sprite */
	public final void move() {
        /* Movement around box */
		if (stimer == 0) {
			// Integer halving, so speed 1 gives a half step of 0.
			x = speed / 2;
			y = -(speed << 1);
		} else if (stimer == stepSize) {
			x = speed / 2;
			y = -speed;
		} else if (stimer == (stepSize << 1)) {
			x = speed;
			y = -speed / 2;
		} else if (stimer == (stepSize * 3)) {
			x = (speed << 1);
			y = -speed / 2;
		} else if (stimer == (stepSize << 2)) {
			x = (speed << 1);
			y = speed / 2;
		} else if (stimer == (stepSize * 5)) {
			x = speed / 2;
			y = speed;
		} else if (stimer == (stepSize * 6)) {
			x = speed;
			y = speed / 2;
		} else if (stimer == (stepSize * 7)) {
			x = speed / 2;
			y = (speed << 1);
		} else if (stimer == (stepSize << 3)) {
			x = -speed / 2;
			y = (speed << 1);
		} else if (stimer == (stepSize * 9)) {
			x = -speed / 2;
			y = speed;
		} else if (stimer == (stepSize * 10)) {
			x = -speed;
			y = speed / 2;
		} else if (stimer == (stepSize * 11)) {
			x = -(speed << 1);
			y = speed / 2;
		} else if (stimer == (stepSize * 12)) {
			x = -(speed << 1);
			y = -speed / 2;
		} else if (stimer == (stepSize * 13)) {
			x = -speed;
			y = -speed / 2;
		} else if (stimer == (stepSize * 14)) {
			x = -speed / 2;
			y = -speed;
		} else if (stimer == (stepSize * 15)) {
			x = -speed / 2;
			y = -(speed << 1);
		} else if (stimer == (stepSize << 4)) {
			x = speed / 2;
			y = -(speed << 1);
			// Restarts the cycle after sixteen steps.
			stimer = 0;
		}

        /* Update position */
		posX += x;
		posY += y;
	}
	public final void shiftX(int offset) {
		posX += offset;
	}
}
