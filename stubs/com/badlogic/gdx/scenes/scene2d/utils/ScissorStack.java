// Stand-in for libgdx's ScissorStack: screen rectangles of nested clips, each within the last.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayDeque;

public final class ScissorStack {
	private static final ArrayDeque<Rectangle> stack = new ArrayDeque<Rectangle>();

	/** Converts area from the camera's world units into screen pixels. */
	public static void calculateScissors(OrthographicCamera camera, Matrix4 transform, Rectangle area, Rectangle scissor) {
		float sx = Gdx.graphics.getWidth() / camera.viewportWidth;
		float sy = Gdx.graphics.getHeight() / camera.viewportHeight;
		scissor.x = Math.round((area.x - camera.position.x + camera.viewportWidth / 2) * sx);
		scissor.y = Math.round((area.y - camera.position.y + camera.viewportHeight / 2) * sy);
		scissor.width = Math.round(area.width * sx);
		scissor.height = Math.round(area.height * sy);
	}

	/** False when the clip is empty, alone or within the current one. */
	public static boolean pushScissors(Rectangle scissor) {
		Rectangle clip = new Rectangle(scissor.x, scissor.y, scissor.width, scissor.height);
		Rectangle last = stack.peek();
		if (last != null) {
			float x2 = Math.min(clip.x + clip.width, last.x + last.width);
			float y2 = Math.min(clip.y + clip.height, last.y + last.height);
			clip.x = Math.max(clip.x, last.x);
			clip.y = Math.max(clip.y, last.y);
			clip.width = x2 - clip.x;
			clip.height = y2 - clip.y;
		}
		if (clip.width < 1 || clip.height < 1)
			return false;
		stack.push(clip);
		return true;
	}

	public static Rectangle popScissors() {
		return stack.pop();
	}
}
