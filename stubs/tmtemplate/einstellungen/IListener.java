// Stand-in for the in-house framework interface tmtemplate.einstellungen.IListener: a callback
// that receives one object (a chosen row, an Enter key press, ...).
package tmtemplate.einstellungen;

public interface IListener<T> {
	void updateListener(T obj);
}
