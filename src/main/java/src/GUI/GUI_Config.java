/*
 * Builds a Swing panel for configuring the samples of a composition, with a list of sample files
 * on the left and, on the right, editors for the selected sample plus a channel playback panel.
 * Adding files through a chooser, or deleting selected entries with the Delete key, rewrites the
 * path list held by Configuration, reinitialises the player in parent.pb with every path, then
 * rebuilds the list model. Selecting an entry regenerates both editor panels through
 * ParseurAnnotations and replaces the channel panel. Pressing Space pre-hears the last selected
 * sample.
 */
package src.GUI;

import OBJ2GUI.JWPanel;
import OBJ2GUI.MyChangedEvent;
import OBJ2GUI.MyEventListener;
import OBJ2GUI.ParseurAnnotations;

import WaxLibrary.Dialog.DialogDivers;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingx.JXList;

import src.Config.Configuration;
import src.Config.DSP.GeneralUI;
import src.Config.SoundSettings;
import src.Config.SoundsSettings;

public class GUI_Config extends JPanel {

	private static final long serialVersionUID = 1L;
	private JWPanel jPanel = null;
	private JPanel jPanel_BOUTONS = null;
	private JButton jButton_ADD = null;

	DefaultListModel dlm = null;
	private JXList jList_LIST_SAMPLERS = null;
	private GUISampler parent = null;

	private JWPanel gui_playback;

	private JWPanel gui_playback2;

	private GUI_CanalPlayBack gui_canal = null;
	
	SoundsSettings SoundConfig = null;
	/**
	 * One effects editor per channel, filled by the constructor for slots 0 to
	 * getMaximumChannels()-1, so that maximum has to stay at or below 64; slots are looked up by
	 * list position when an entry is selected.
	 */
	GeneralUI[] GUI_SFX_MANAGER = new GeneralUI[64];

	JScrollPane jscp = null;
	
	private JSplitPane jSplitPane = null;
	private JPanel jPanel1 = null;

	public GUI_Config(GUISampler parent) throws Exception {
		this.parent = parent;
		SoundConfig = new SoundsSettings(parent.pb);
		for (int i = 0; i < parent.pb.getMaximumChannels(); i++) {
			// The effect managers are created before initialize() because building the list can
			// fire selection events that read this array.
			GUI_SFX_MANAGER[i] = new GeneralUI(parent.pb.sfxmanager_can[i]);
		}
		initialize();
	}

	private void initialize() throws Exception {
		this.setSize(800, 600);
		this.setLayout(new BorderLayout());

		// The scroll pane must exist before getJSplitPane runs, since it becomes the split pane's
		// left component; building the list here also fills the model through
		// refresh_list_samplers.
		jscp = new JScrollPane(getJList_LIST_SAMPLERS());
		jscp.setPreferredSize(new Dimension(190, 130));
		jscp.setMaximumSize(new Dimension(190, 130));

		add(getJPanel_BOUTONS(), BorderLayout.NORTH);

		add(getJSplitPane(), BorderLayout.CENTER);


	}

	/**
	 * Lazily creates the vertical panel that refresh_panel_sound_edition fills with the settings
	 * editor; its listener only logs changes.
	 */
	private Component getPlayBack() throws Exception {
		if (gui_playback == null) {
			gui_playback = new JWPanel();
			gui_playback.setLayout(new BoxLayout(gui_playback, BoxLayout.Y_AXIS));
			gui_playback.addMyEventListener(new MyEventListener() {
				public void myEventOccurred(MyChangedEvent e) {
					System.err.println("*** Object has changed make the needed things ...");
				}
			});
		}
		return gui_playback;
	}

	/**
	 * Same as getPlayBack but laid out horizontally, and it receives the effects editor.
	 */
	private Component getPlayBack2() throws Exception {
		if (gui_playback2 == null) {
			gui_playback2 = new JWPanel();
			gui_playback2.setLayout(new BoxLayout(gui_playback2, BoxLayout.X_AXIS));
			gui_playback2.addMyEventListener(new MyEventListener() {
				public void myEventOccurred(MyChangedEvent e) {
					System.err.println("*** Object has changed make the needed things ...");
				}
			});
		}
		return gui_playback2;
	}
	
	/**
	 * The list is built once, but the model is refreshed on every call.
	 */
	private JList getJList_LIST_SAMPLERS() {
		if (jList_LIST_SAMPLERS == null) {
		
			dlm = new DefaultListModel();
			jList_LIST_SAMPLERS = new JXList(dlm);
			jList_LIST_SAMPLERS.setCellRenderer(new FontCellRenderer());
			jList_LIST_SAMPLERS.setLocation(new Point(0, 0));
			jList_LIST_SAMPLERS.setSize(new Dimension(160, 800));
			jList_LIST_SAMPLERS.setPreferredSize(new Dimension(160, 800));
			jList_LIST_SAMPLERS
					.setToolTipText("Voici la liste des samples de la composition");
			jList_LIST_SAMPLERS.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_SPACE) {
						try {
							// Uses the last of the selected indices; with no selection the index
							// is -1, the array access throws, and the catch shows the error
							// dialog.
							int id = jList_LIST_SAMPLERS.getSelectedIndices()[jList_LIST_SAMPLERS
									.getSelectedIndices().length - 1];

							parent.pb.play_prehear(id);
						} catch (Exception e1) {
							DialogDivers.Show_dialog(e1, "Erreur numero 596781", parent);
							e1.printStackTrace();
						}
					}
					if (e.getKeyCode() == KeyEvent.VK_DELETE) {
						int[] idx = jList_LIST_SAMPLERS.getSelectedIndices();
						// Selected indices match positions in the file list because the model is
						// filled in the same order as Configuration.getFiles().
						Vector<String> v= Configuration.getFiles();
						// Remove from the highest index down so earlier removals don't shift later ones
						for (int i=idx.length-1; i>=0; i--) {
							v.removeElementAt(idx[i]);
						}
						
						// After storing the shortened list it is read back and copied into an
						// array to rebuild the player; for example, selecting indices {1,3} out of
						// five files removes 3 then 1 and leaves three paths.
						Configuration.setFiles(v);
						v= Configuration.getFiles();
						String[] v2=new String[v.size()];
						for (int i=0; i<v.size(); i++) {
							v2[i]=v.elementAt(i);
						}
						parent.pb.init(v2);
						refresh_list_samplers();
						return;
					}
				}
			});
			jList_LIST_SAMPLERS
					.addListSelectionListener(new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							System.out.println("valueChanged()");
							// The cast holds because refresh_list_samplers only puts SoundSettings
							// into the model.
							SoundSettings ss = (SoundSettings) jList_LIST_SAMPLERS
									.getSelectedValue();
							try {
								// Clearing the model in refresh_list_samplers empties the
								// selection and yields -1, which must not reach the editors.
								if (jList_LIST_SAMPLERS.getSelectedIndex() != (-1)) {
									refresh_panel_sound_edition(ss, jList_LIST_SAMPLERS.getSelectedIndex());
									revalidate();
								}
							} catch (Exception e1) {
								DialogDivers.Show_dialog(e1, "Erreur 9871987e-418e", parent);
								e1.printStackTrace();
							}
						}
					});
		}
		refresh_list_samplers();
		return jList_LIST_SAMPLERS;
	}


	private JPanel getJPanel_BOUTONS() {
		if (jPanel_BOUTONS == null) {
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.gridx = 0;

			jPanel_BOUTONS = new JPanel();
			jPanel_BOUTONS.setLayout(new GridBagLayout());
			jPanel_BOUTONS.add(getJButton_ADD(), gridBagConstraints1);
		}
		return jPanel_BOUTONS;
	}

	private JButton getJButton_ADD() {
		if (jButton_ADD == null) {
			jButton_ADD = new JButton();
			jButton_ADD.setText("Add");
			jButton_ADD.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					add_sample_to_list();
				}
			});
		}
		return jButton_ADD;
	}

	private void add_sample_to_list() {
		JFileChooser fc = new JFileChooser("./");
		fc.setDialogTitle("Open a media file");
		fc.setMultiSelectionEnabled(true);
		fc.showOpenDialog(this);
		File[] selFile = fc.getSelectedFiles();

		// Cancelling the chooser leaves no selected files, so nothing changes.
		if (selFile == null || selFile.length == 0) {
			return;
		}
		// Zero-length files are skipped; File.length() also returns 0 for a missing file.
		for (int i = 0; i < selFile.length; i++)
			if (selFile[i].length() != 0)
				Configuration.getFiles().add(
						selFile[i].getAbsolutePath());

		Vector<String> v= Configuration.getFiles();
		String[] v2=new String[v.size()];
		for (int i=0; i<v.size(); i++) {
			v2[i]=v.elementAt(i);
		}
		parent.pb.init(v2);
		refresh_list_samplers();
	}

	/**
	 * Builds one SoundSettings per player channel, pairing index i with the i-th path, publishes
	 * them to SoundsSettings, then refills the model; the second loop reads settings by file
	 * index, so it relies on the channel count equalling the file count after init.
	 */
	private void refresh_list_samplers() {
		Vector<SoundSettings> settings = new Vector<SoundSettings>();
		for (int i = 0; i < parent.pb.getNbrCannaux(); i++) {
			settings.add(new SoundSettings( i,
				 Configuration.getFiles().get(i),
					parent.pb.getChannel(i)));
		}
		SoundsSettings.setSettings(settings);
		dlm.removeAllElements();
		if (Configuration.getFiles().size() == 0)
			return;

		for (int i = 0; i < Configuration.getFiles().size(); i++) {
			if (SoundsSettings.getSettings().size() != 0)
				dlm.add(i, SoundsSettings.getSettings().elementAt(i));
			else
				System.err.println("Error 645687321");
		}

	}

	/**
	 * The channel panel from the previous selection is removed first so only one occupies NORTH;
	 * the caller revalidates afterwards so the new components are laid out.
	 */
	public void refresh_panel_sound_edition(SoundSettings ss,
			int indexsound) throws Exception {
		
		// Each editor panel is both the target and the parent argument, so its content is
		// regenerated in place from the object's annotations.
		ParseurAnnotations.Refresh_PanelEditor_For_Object("Sound Config", gui_playback,ss,gui_playback,false);
		
		ParseurAnnotations.Refresh_PanelEditor_For_Object("Sound FX", gui_playback2,GUI_SFX_MANAGER[indexsound],gui_playback2,false);

		if (gui_canal != null)
			jPanel1.remove(gui_canal);
		gui_canal = new GUI_CanalPlayBack(parent.pb, indexsound);
		jPanel1.add(gui_canal, BorderLayout.NORTH);
		
		
	}

	private JSplitPane getJSplitPane() throws Exception {
		if (jSplitPane == null) {
			jSplitPane = new JSplitPane();
			jSplitPane.setDividerSize(3);
			jSplitPane.setDividerLocation(179);
			jSplitPane.setLeftComponent(jscp);
			// The right side is wrapped in a scroll pane because the generated editors can grow
			// beyond the window.
			jSplitPane.setRightComponent(new JScrollPane(getJPanel1()));
		}
		return jSplitPane;
	}

	/**
	 * Holds the settings editor in CENTER and the effects editor in SOUTH, leaving NORTH for the
	 * channel panel added on selection.
	 */
	private JPanel getJPanel1() throws Exception {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(new BorderLayout());
			jPanel1.add(getPlayBack(), BorderLayout.CENTER);
			jPanel1.add(getPlayBack2(), BorderLayout.SOUTH);
		}
		return jPanel1;
	}

}
