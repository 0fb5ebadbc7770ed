package WindowUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts the real program in a fresh home folder and answers its windows by clicking
 * buttons by their text on the event thread.
 */
public class Gui {

	public static File home;
	public static OpenVDRBFrame app;
	public static JFrame frame;

	/** Starts the program with a new user.home; logo is null for schwarz and natur. */
	public static OpenVDRBFrame start(String type, String logo) throws Exception {
		home = Files.createTempDirectory("vdrb").toFile();
		System.setProperty("user.home", home.getPath());
		app = new OpenVDRBFrame();
		new Thread(app::startApplication).start();
		answer("Welchen Etikettentyp", type, "OK");
		if (logo != null) {
			answer("Welches Logo", logo, "OK");
		}
		frame = (JFrame) waitFor("BienenSchweiz Galratro - ");
		edt(null);
		return app;
	}

	/** Clicks the buttons with these texts, in order, in the dialog showing the text. */
	public static void answer(String text, String... buttons) throws Exception {
		Window w = waitFor(text);
		for (String b : buttons) {
			click(button(w, b));
		}
		gone(w);
	}

	/** Waits until the modal dialog is gone and its caller has gone on. */
	public static void gone(Window w) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (w.isShowing()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("window still open");
			}
			Thread.sleep(20);
		}
		edt(null);
	}

	/** The showing window whose title starts with the text or that shows it. */
	public static Window waitFor(String text) throws Exception {
		return waitFor(w -> title(w).startsWith(text) || find(w, text) != null);
	}

	public static Window waitFor(Predicate<Window> test) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && test.test(w)) {
					edt(null);
					return w;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no such window");
	}

	private static String title(Window w) {
		String t = (w instanceof JFrame) ? ((JFrame) w).getTitle() : (w instanceof JDialog) ? ((JDialog) w).getTitle() : null;
		return t == null ? "" : t;
	}

	/** The first component below c, c included, that passes the test. */
	public static Component first(Component c, Predicate<Component> test) {
		if (test.test(c)) {
			return c;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				Component found = first(child, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A showing button, label or message starting with this text, below c. */
	public static Component find(Component c, String text) {
		return first(c, x -> {
			String t = (x instanceof AbstractButton) ? ((AbstractButton) x).getText()
					: (x instanceof JLabel) ? ((JLabel) x).getText()
					: (x instanceof JOptionPane) ? String.valueOf(((JOptionPane) x).getMessage()) : null;
			return t != null && t.startsWith(text) && x.isShowing();
		});
	}

	/** The first component of this type below c. */
	public static <T> T child(Component c, Class<T> type) {
		return type.cast(first(c, type::isInstance));
	}

	public static AbstractButton button(Component c, String text) {
		Component b = find(c, text);
		if (!(b instanceof AbstractButton)) {
			throw new AssertionError("no button " + text);
		}
		return (AbstractButton) b;
	}

	/** Clicks later on the event thread, so that a modal dialog it opens does not block the test. */
	public static void click(AbstractButton b) throws Exception {
		SwingUtilities.invokeLater(() -> b.doClick(0));
		edt(null);
	}

	/** Runs the call on the event thread and waits for it; null just waits for the queue. */
	public static <T> T edt(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> error = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call == null ? null : call.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null) {
			throw error.get();
		}
		return result.get();
	}

	/** A private field of the running program, e.g. "TextName". */
	public static <T> T get(String name) throws Exception {
		return get(app, name);
	}

	/** A private field of one of the program's objects. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	public static Properties load(File file) throws Exception {
		Properties p = new Properties();
		if (file.exists()) {
			FileInputStream in = new FileInputStream(file);
			p.load(in);
			in.close();
		}
		return p;
	}

	public static File ini() {
		return new File(home, "VDRB/vdrb.ini");
	}

	public static File templates() {
		return new File(home, "VDRB/vdrbetiketten.txt");
	}

	/** Disposes every window; closing the main window the user's way would end the JVM. */
	public static void closeAll() throws Exception {
		edt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
			return null;
		});
	}
}
