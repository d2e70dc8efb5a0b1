/* Stand-in for OBJ2GUI's change event; its source is the object that was edited. */
package OBJ2GUI;

import java.util.EventObject;

public class MyChangedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	public MyChangedEvent(Object source) {
		super(source);
	}
}
