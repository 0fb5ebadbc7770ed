package WindowUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Vector;

/**
 * Tab-Reihenfolge nach der übergebenen Liste, mit Umlauf am Ende. Komponenten, die gerade nicht
 * sichtbar, nicht aktiv oder nicht fokussierbar sind, werden übersprungen.
 */
public class VDRBFocusTraversalPolicy extends FocusTraversalPolicy {

	private Vector<Component> order;

	public VDRBFocusTraversalPolicy(Vector<Component> order) {
		this.order = new Vector<Component>(order);
	}

	// Index in der Liste; ein Kind (z.B. der Editor einer Combobox) zählt als seine Komponente
	private int indexOf(Component component) {
		for (Component c = component; c != null; c = c.getParent()) {
			int index = order.indexOf(c);
			if (index >= 0) {
				return index;
			}
		}
		return -1;
	}

	private boolean accepts(Component c) {
		return (c != null) && c.isShowing() && c.isEnabled() && c.isFocusable();
	}

	// sucht ab start in Schrittrichtung step die nächste fokussierbare Komponente
	private Component next(int start, int step) {
		int size = order.size();
		for (int i = 1; i <= size; i++) {
			Component c = order.get(((start + step * i) % size + size) % size);
			if (accepts(c)) {
				return c;
			}
		}
		return null;
	}

	@Override
	public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
		return next(indexOf(aComponent), 1);
	}

	@Override
	public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
		int index = indexOf(aComponent);
		return next(index < 0 ? 0 : index, -1);
	}

	@Override
	public Component getFirstComponent(Container focusCycleRoot) {
		return next(-1, 1);
	}

	@Override
	public Component getLastComponent(Container focusCycleRoot) {
		return next(0, -1);
	}

	@Override
	public Component getDefaultComponent(Container focusCycleRoot) {
		return getFirstComponent(focusCycleRoot);
	}
}
