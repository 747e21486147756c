// Stand-in name for the tween engine's callback: a() runs when the tween it is set on completes.
package aurelienribon.tweenengine;

public interface k {
	void a();
}
