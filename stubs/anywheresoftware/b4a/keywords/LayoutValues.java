// Stand-in for B4A's LayoutValues: the screen a designer script runs for.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public float Scale;
	public int Width;
	public int Height;
}
