// Stand-in for B4A's B4XViewWrapper: the project makes an XUI object and calls nothing on it.
package anywheresoftware.b4a.objects;

public class B4XViewWrapper {
	public static class XUI {
	}
}
