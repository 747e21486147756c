// Stand-in for libgdx's Application: its type and its log call b(tag, message).
package com.badlogic.gdx;

public interface Application {
	enum ApplicationType { Android }

	ApplicationType getType();

	void b(String tag, String message);
}
