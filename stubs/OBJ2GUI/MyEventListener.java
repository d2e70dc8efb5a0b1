/* Stand-in for OBJ2GUI's listener to the changes made in a generated panel. */
package OBJ2GUI;

import java.util.EventListener;

public interface MyEventListener extends EventListener {
	void myEventOccurred(MyChangedEvent e);
}
