/*
 * Stand-in for OBJ2GUI's panel builder: one Swing control per field marked GUI_FIELD_TYPE,
 * superclass fields first. Sliders and checkboxes call set<FieldName>, buttons call the named
 * method, and PANELISABLE fields get a nested panel; each change is then told to the listeners.
 * The flag is not acted on.
 */
package OBJ2GUI;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JSlider;

import OBJ2GUI.Annotations.GUI_CLASS;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE;

public class ParseurAnnotations {

	public static JWPanel CreatePanelFromObject(String title, Object object, boolean flag) throws Exception {
		JWPanel panel = new JWPanel();
		fill(title, panel, object, panel);
		return panel;
	}

	public static void Refresh_PanelEditor_For_Object(String title, JWPanel panel, Object object,
			JWPanel listenersPanel, boolean flag) throws Exception {
		panel.removeAll();
		fill(title, panel, object, listenersPanel);
		panel.revalidate();
		panel.repaint();
	}

	private static void fill(String title, JWPanel panel, Object object, JWPanel listenersPanel) throws Exception {
		panel.setBorder(BorderFactory.createTitledBorder(title));
		GUI_CLASS layout = object.getClass().getAnnotation(GUI_CLASS.class);
		boolean xAxis = layout != null && layout.BoxLayout_property() == GUI_CLASS.Type_BoxLayout.X;
		panel.setLayout(new BoxLayout(panel, xAxis ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
		List<Class<?>> classes = new ArrayList<Class<?>>();
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			classes.add(0, c);
		}
		for (Class<?> c : classes) {
			for (Field field : c.getDeclaredFields()) {
				GUI_FIELD_TYPE type = field.getAnnotation(GUI_FIELD_TYPE.class);
				if (type != null) {
					field.setAccessible(true);
					panel.add(control(field, type, object, listenersPanel));
				}
			}
		}
	}

	private static JComponent control(final Field field, final GUI_FIELD_TYPE type, final Object object,
			final JWPanel listenersPanel) throws Exception {
		final String name = field.getName();
		JComponent control;
		switch (type.type()) {
		case SLIDER:
			final double value = ((Number) field.get(object)).doubleValue();
			final JSlider slider = new JSlider(type.min(), type.max(), (int) Math.round(value * type.divider()));
			slider.setBorder(BorderFactory.createTitledBorder(name));
			final Method setSlider = object.getClass().getMethod("set" + name, field.getType());
			slider.addChangeListener(e -> {
				double v = slider.getValue() / type.divider();
				call(setSlider, object, listenersPanel, field.getType() == int.class ? (Object) (int) v : (Object) (float) v);
			});
			control = slider;
			break;
		case CHECKBOX:
			final JCheckBox box = new JCheckBox(name, field.getBoolean(object));
			final Method setBox = object.getClass().getMethod("set" + name, boolean.class);
			box.addItemListener(e -> call(setBox, object, listenersPanel, box.isSelected()));
			control = box;
			break;
		case PANELISABLE:
			JWPanel nested = new JWPanel();
			fill(name, nested, field.get(object), listenersPanel);
			control = nested;
			break;
		default:
			final Method action = object.getClass().getMethod(type.method_name());
			JButton button = new JButton(type.method_name());
			button.addActionListener(e -> call(action, object, listenersPanel));
			control = button;
		}
		control.setName(name);
		return control;
	}

	private static void call(Method method, Object object, JWPanel listenersPanel, Object... args) {
		try {
			method.invoke(object, args);
		} catch (IllegalAccessException | InvocationTargetException e) {
			throw new IllegalStateException(method.getName() + " failed on " + object, e);
		}
		listenersPanel.fireMyEvent(new MyChangedEvent(object));
	}
}
