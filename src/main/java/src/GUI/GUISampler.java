/*
 * Main sampler window holding a File menu, a toolbar and two tabs, all built by lazy getters that
 * create each component once and then return it. The constructor stores the PlayBack and
 * MidiToPlayBack before initialize runs, because the getters reach them: pb for sample reloading
 * and the sound effect panel, midipb for MIDI setup. The toolbar shows CPU usage, a MIDI input
 * indicator and an editable MIDI channel. The indicator is registered reflectively with
 * MidiToPlayBack through static fields, and AllumeLoupiotte pulses it with a short timer thread.
 */
package src.GUI;

import OBJ2GUI.JWPanel;
import OBJ2GUI.MyChangedEvent;
import OBJ2GUI.MyEventListener;
import OBJ2GUI.ParseurAnnotations;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import src.CPUUsageThread;
import src.Config.Configuration;
import src.Config.DSP.GeneralUI;
import src.MidiToPlayBack;
import src.PlayBack;

public class GUISampler extends JFrame {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JPanel jPanel = null;

	private JMenuBar jJMenuBar = null;

	private JMenu jMenu_File = null;

	private JMenuItem jMenuItem_RELOAD_SAMPLE = null;

	/**
	 * Playback engine shared with the reload listener and the sound effect panel; it must be set
	 * before initialize builds the tabs.
	 */
	PlayBack pb = null;
	
	/**
	 * Receives the Midi In Config menu action through configuration_midi.
	 */
	MidiToPlayBack midipb = null;


	private JWPanel  jPanel_CONFIGURATION_EFFETS_SONORES = null;

	private JTabbedPane jTabbedPane = null;

	private JToolBar jJToolBarBar = null;
	private JProgressBar jProgressBar = null;
	private JTextField jTextField_MIDI_CHANNEL = null;
	
	/**
	 * Any exception raised while the panels are built propagates out of the constructor.
	 */
	public GUISampler(PlayBack pbv, MidiToPlayBack mtpb) throws Exception {
		super();
		
		midipb = mtpb;
		
		pb = pbv;

		initialize();

	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 * @throws Exception
	 */
	private void initialize() throws Exception {

		this.setSize(800, 800);
		// Builds the menu bar, then the content pane with its tabs and toolbar; both paths go
		// through the lazy getters.
		this.setJMenuBar(getJJMenuBar());
		this.setContentPane(getJContentPane());
		this.setTitle("WaxMidiSampler");

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 * @throws Exception
	 */
	private JPanel getJContentPane() throws Exception {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJTabbedPane(), BorderLayout.CENTER);
			jContentPane.add(getJJToolBarBar(), BorderLayout.NORTH);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 * @throws Exception
	 */
	private JPanel getJPanel() throws Exception {
		if (jPanel == null) {
			// The Samples tab panel gets this frame as its constructor argument.
			jPanel = new GUI_Config(this);
		}
		return jPanel;
	}

	/**
	 * This method initializes jJMenuBar
	 * 
	 * @return javax.swing.JMenuBar
	 */
	private JMenuBar getJJMenuBar() {
		if (jJMenuBar == null) {
			jJMenuBar = new JMenuBar();
			jJMenuBar.add(getJMenu_File());
		}
		return jJMenuBar;
	}

	/**
	 * This method initializes jMenu_File
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getJMenu_File() {
		if (jMenu_File == null) {
			jMenu_File = new JMenu();
			jMenu_File.setText("File");
			jMenu_File.add(getJMenuItem_RELOAD_SAMPLE());
			jMenu_File.add(getJMenuItem_CONFIG_MIDI());
		}
		return jMenu_File;
	}

	/**
	 * This method initializes jMenuItem_RELOAD_SAMPLE
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItem_RELOAD_SAMPLE() {
		if (jMenuItem_RELOAD_SAMPLE == null) {
			jMenuItem_RELOAD_SAMPLE = new JMenuItem();
			jMenuItem_RELOAD_SAMPLE.setText("Reload Samples");

			jMenuItem_RELOAD_SAMPLE
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(
								java.awt.event.ActionEvent e) {

							// Copies the configured file list into an array because pb.init takes
							// a String array, then reloads the samples from it.
							Vector<String> v = Configuration.getFiles();

							String[] v2 = new String[v.size()];

							for (int i = 0; i < v.size(); i++) {

								v2[i] = v.elementAt(i);

							}
							pb.init(v2);
						}
					});

		}
		return jMenuItem_RELOAD_SAMPLE;
	}

	private JPanel getJPanel_CONFIGURATION_EFFETS_SONORES() throws Exception {

		if (jPanel_CONFIGURATION_EFFETS_SONORES == null) {

			// The Sound Effect config panel is generated from a GeneralUI built over the
			// playback's effect manager. The cast gives access to addMyEventListener below.
			jPanel_CONFIGURATION_EFFETS_SONORES = (JWPanel) ParseurAnnotations.CreatePanelFromObject("Sound Effect config", new GeneralUI(
					pb.getSFXManager()), 
					false);

			jPanel_CONFIGURATION_EFFETS_SONORES
					.addMyEventListener(new MyEventListener() {
						// A change in the generated panel only prints a notice to standard error.
						public void myEventOccurred(MyChangedEvent e) {

							System.err
									.println("*** Object has changed make the needed things ...");

						}
					});

		}
		return jPanel_CONFIGURATION_EFFETS_SONORES;
	}

	private JTabbedPane getJTabbedPane() throws Exception {

		if (jTabbedPane == null) {

			jTabbedPane = new JTabbedPane();

			// ImageIcon with a relative file name loads it from the process working directory;
			// both tabs use the same image file.
			ImageIcon icon1 = new ImageIcon("Datas/Images/Icons/icon10.gif");
			ImageIcon icon2 = new ImageIcon("Datas/Images/Icons/icon10.gif");

			jTabbedPane.addTab("Samples", icon1, getJPanel());
			jTabbedPane.addTab("General Sound Effects", icon2,
					getJPanel_CONFIGURATION_EFFETS_SONORES());
		}

		return jTabbedPane;
	}

	/**
	 * This method initializes jJToolBarBar
	 * 
	 * @return javax.swing.JToolBar
	 */
	private JToolBar getJJToolBarBar() {
		if (jJToolBarBar == null) {

			// The channel label's field is declared further down; it is created here along with
			// the toolbar.
			jLabel_MiniChannel = new JLabel();
			jLabel_MiniChannel.setText("Channel");

			jJToolBarBar = new JToolBar();
			// getJJToolBarBar is called again inside its own getter. Because the field was
			// assigned just above, the inner call returns the new toolbar rather than recursing.
			jJToolBarBar.setLayout(new BoxLayout(getJJToolBarBar(),
					BoxLayout.X_AXIS));

			jJToolBarBar.add(getJProgressBar());
			jJToolBarBar.add(getJCheckBox_MIDI_IN());
			jJToolBarBar.add(jLabel_MiniChannel);
			jJToolBarBar.add(getJTextField_MIDI_CHANNEL());

		}
		return jJToolBarBar;
	}

	/**
	 * This method initializes jProgressBar 
	 * 
	 * @return javax.swing.JProgressBar
	 */
	private JProgressBar getJProgressBar() {
		
		if (jProgressBar == null) {
			
			jProgressBar = new JProgressBar();
			// The text set here shows in place of a percentage until it is replaced. The bar is
			// then handed to CPUUsageThread.
			jProgressBar.setStringPainted(true);
			
			jProgressBar.setString("Cpu Usage is 0%");
			
			CPUUsageThread.setProgress(jProgressBar);

		}
		
		return jProgressBar;
	}
	
	/**
	 * This method initializes jTextField_MIDI_CHANNEL
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField_MIDI_CHANNEL() {
		
		if (jTextField_MIDI_CHANNEL == null) {
		
			jTextField_MIDI_CHANNEL = new JTextField();
			// Starts from the channel currently held by MidiToPlayBack.
			jTextField_MIDI_CHANNEL.setText(""+MidiToPlayBack.getMidiChannel());
			jTextField_MIDI_CHANNEL
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {

							// Runs when Enter is pressed in the field; non-numeric text makes
							// parseInt throw NumberFormatException before setMidiChannel runs, so
							// the channel stays as it was.
							int channel = Integer.parseInt(jTextField_MIDI_CHANNEL
									.getText());

							MidiToPlayBack.setMidiChannel(channel);
						}
					});

		}
		return jTextField_MIDI_CHANNEL;
	}
	
	/**
	 * This method initializes jMenuItem_CONFIG_MIDI
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItem_CONFIG_MIDI() {
		if (jMenuItem_CONFIG_MIDI == null) {
			jMenuItem_CONFIG_MIDI = new JMenuItem();
			jMenuItem_CONFIG_MIDI.setText("Midi In Config");
			jMenuItem_CONFIG_MIDI.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					
					configuration_midi();
					
				}
			});
		}
		return jMenuItem_CONFIG_MIDI;
	}
	
	protected void configuration_midi() {

		midipb.init_midi();
		
	}

	/**
	 * This method initializes jCheckBox_MIDI_IN
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBox_MIDI_IN() {
		if (jCheckBox_MIDI_IN == null) {
			jCheckBox_MIDI_IN = new JCheckBox();
			
			// Disabled so the user cannot toggle it; only AllumeLoupiotte and its timer change its
			// state.
			jCheckBox_MIDI_IN.setEnabled(false);
		
			try {
			
				// getMethod finds only public methods, so AllumeLoupiotte must stay public with no
				// parameters; if lookup fails, the stack trace is printed and the static method
				// field keeps whatever value it had.
				MidiToPlayBack.method_to_call_when_midi_in =this.getClass().getMethod("AllumeLoupiotte");
			
			} catch (SecurityException e) {
				
				e.printStackTrace();
			
			} catch (NoSuchMethodException e) {
				
				e.printStackTrace();
			
			}
			
			// The target object is stored even when the method lookup above failed.
			MidiToPlayBack.object_to_call_when_midi_in = this;
			
		}
		return jCheckBox_MIDI_IN;
	}
	
	/**
	 * Timer thread of the latest indicator pulse, or null before the first one.
	 */
	Thread loupiotte = null;
	private JMenuItem jMenuItem_CONFIG_MIDI = null;
	private JCheckBox jCheckBox_MIDI_IN = null;
	private JLabel jLabel_MiniChannel = null;
	
	/**
	 * Turns the indicator on, then a timer thread turns it off after 100 ms. An earlier timer that
	 * is still running gets interrupted and ends without clearing the box, which the new timer
	 * clears.
	 */
	public void AllumeLoupiotte(){
		
		jCheckBox_MIDI_IN.setSelected(true);
		
		// A timer that has already finished is not alive and needs no interrupt.
		if (loupiotte != null && loupiotte.isAlive()){
			
			loupiotte.interrupt();
			
		}
		loupiotte = null;
		
		loupiotte = new Thread(){
		
			@Override
			public void run(){
				
				try {
					
					sleep(100);
					
				} catch (InterruptedException e) {
					// An interrupted timer returns here without clearing the box, leaving that to
					// the newer timer.
					return;
				}
				
				jCheckBox_MIDI_IN.setSelected(false);
			}
			
		};			
		
		loupiotte.start();
			
	}
	
	
	

}
