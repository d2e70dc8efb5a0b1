/* Stand-in for OBJ2GUI's panel: a JPanel that tells its listeners of each change made in it. */
package OBJ2GUI;

import javax.swing.JPanel;

public class JWPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public void addMyEventListener(MyEventListener listener) {
		listenerList.add(MyEventListener.class, listener);
	}

	void fireMyEvent(MyChangedEvent event) {
		for (MyEventListener listener : listenerList.getListeners(MyEventListener.class)) {
			listener.myEventOccurred(event);
		}
	}
}
