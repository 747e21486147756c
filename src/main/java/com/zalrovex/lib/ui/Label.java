/*
 * Draws its text with one BitmapFont shared by all labels or, after a leading {i:...} tag, as
 * sheet elements placed left to right, each character moving x on by its frame-0 width.
 */
package com.zalrovex.lib.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zalrovex.lib.graphics.SpriteSheet;
import com.zalrovex.lib.res.ResourceManager;

/**
 * Text. After a leading {i:SHEET:...} tag the digits are drawn with that sheet's elements 0-9,
 * other text with the default font.
 */
public class Label extends SpriteView {
	private static final BitmapFont font = new BitmapFont();
	private String text;

	public Label(String text) {
		super(null, 0);
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	SpriteView copy() {
		return new Label(text);
	}

	@Override
	public void draw(SpriteBatch batch, float x, float y) {
		if (!text.startsWith("{i:")) {
			font.draw(batch, text, x, y);
			return;
		}
		// For "{i:nums:3}42" the sheet is nums: the text from index 3 to the first "}", cut at its
		// first colon.
		int end = text.indexOf('}');
		SpriteSheet digits = ResourceManager.getSheet(text.substring(3, end).split(":")[0]);
		for (char c : text.substring(end + 1).toCharArray()) {
			drawFrame(batch, digits, c - '0', 0, x, y);
			x += digits.frame(c - '0', 0).getWidth();
		}
	}
}
