/*
 * Builds a collapsible Swing panel that shows and edits the settings of one FMOD Ex playback
 * channel. The constructor takes that channel's Sound and Channel from PlayBack, then initialize
 * lays out a grid. Each component getter reads a current value from FMOD or PlayBack when it is
 * built. The volume, pan and frequency sliders write straight to the Channel, and the delay slider
 * writes through PlayBack. The load button sends a chosen file to PlayBack together with this
 * panel's Channel and Sound.
 */
package src.GUI;

import WaxLibrary.FileChooser.FileFiltre;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.swingx.JXTaskPane;
import org.jouvieje.FmodEx.Channel;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;
import org.jouvieje.FmodEx.FmodEx;
import org.jouvieje.FmodEx.Misc.BufferUtils;
import org.jouvieje.FmodEx.Sound;

import src.PlayBack;

public class GUI_CanalPlayBack extends JXTaskPane {
    /**
     * Channel taken from PlayBack for this panel's number; every slider listener except delay
     * writes to it, and load_sample passes it on.
     */
    Channel canal = null;
	/**
	 * Sound of the same channel; here it is only read for its length and passed to load_sample.
	 */
	Sound sound = null;
	
	private static final long serialVersionUID = 1L;
	private JSlider jSlider_VOLUME = null;
	private JSlider jSlider_PAN = null;
	private JSlider jSlider_FREQUENCY = null;
	private JSlider jSlider_DELAY = null;
	private JTextField jTextField_LENGHT = null;
	private JTextField jTextField_MODDED_LENGHT = null;
	/**
	 * Index passed to every PlayBack query and update made by this panel.
	 */
	private int chan_number;
	private PlayBack playBack;
	private JTextField jTextField_DELAY = null;
	private JPanel jPanel = null;
	/**
	 * Last delay pushed through setChannelDelay; the shown code only writes it.
	 */
	private int Delay = 0;
	private JPanel jPanel_LoadSave = null;
	private JLabel jLabel_Volume = null;
	private JLabel jLabel_Pan = null;
	private JLabel jLabel_Lenght = null;
	private JLabel jLabel_ModdedLength = null;
	private JLabel jLabel_Delay = null;
	private JPanel jPanel1 = null;
	private JTextField jTextField_REPETITIONTIME = null;
	/**
	 * Creates the panel for the given playback channel
	 */
	public GUI_CanalPlayBack(PlayBack pb, int chan_number) {
		super();
		this.setTitle("Channel "+chan_number);
		playBack = pb;
		this.chan_number = chan_number;
		 // Sound and Channel must be fetched before initialize, because the component getters read
		 // them while building the grid.
		 sound = pb.getSound(chan_number);
		 canal = pb.getChannel(chan_number);
		System.err.println("Init Panel Channel number = "+chan_number);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
		// Fixed at 450 by 350 for both current and preferred size, so the task pane opens to the
		// grid's full area.
		this.setSize(new Dimension(450, 350));
		this.setPreferredSize(new Dimension(450, 350));
		this.add(getJPanel1());
	}



	/**
	 * This method initializes jSlider_VOLUME	
	 * 	
	 * @return javax.swing.JSlider	
	 */
	private JSlider getJSlider_VOLUME() {
		// Default JSlider range 0 to 100 maps an FMOD volume of 0.0 to 1.0 by a factor of 100, so
		// a volume of 0.75 shows as 75. FMOD writes into the first float of the buffer, and get
		// reads it back from position 0. A new slider is built on each call.
		jSlider_VOLUME = new JSlider();
		FloatBuffer buffer = BufferUtils.newFloatBuffer(4);
		canal.getVolume(buffer);
		jSlider_VOLUME.setValue((int)(buffer.get()*100f));
		// Registered after setValue, so the initial value is not echoed back to the channel.
		jSlider_VOLUME.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent arg0) {
				float v= (jSlider_VOLUME.getValue()/100f);
				canal.setVolume(v);
			}});
		return jSlider_VOLUME;
	}

	/**
	 * This method initializes jSlider_PAN	
	 * 	
	 * @return javax.swing.JSlider	
	 */
	private JSlider getJSlider_PAN() {
		// Pan runs from -1.0 to 1.0 in FMOD, scaled to -100 to 100 on the slider. For example, a
		// pan of -0.5 shows as -50.
		jSlider_PAN= new JSlider();
		FloatBuffer buffer = BufferUtils.newFloatBuffer(4);
		canal.getPan(buffer);
		// The minimum is lowered before setValue; otherwise a negative pan would be clamped to the
		// default minimum of 0.
		jSlider_PAN.setMinimum(-100);
		jSlider_PAN.setValue((int)(buffer.get()*100f));
		jSlider_PAN.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent arg0) {
				float v= (jSlider_PAN.getValue()/100f);
				canal.setPan(v);
			}});
		return jSlider_PAN;
	}
	
	/**
	 * This method initializes jSlider_FREQUENCY	
	 * 	
	 * @return javax.swing.JSlider	
	 */
	private JSlider getJSlider_FREQUENCY() {
		// Slider scale: 10000 means a ratio of 1, that is 44100 Hz. A channel at 22050 Hz gives
		// 0.5 and shows as 5000.
		jSlider_FREQUENCY = new JSlider();
		// The maximum must be raised before the setValue calls, or values above 100 would be
		// clamped. 30000 allows up to three times 44100 Hz; the minimum 1 keeps the frequency and
		// the length's divisor above zero.
		jSlider_FREQUENCY.setMaximum(30000);
		jSlider_FREQUENCY.setMinimum(1);
		
		// Sets a neutral 10000 before the real frequency is read. That value stays if the FMOD
		// read leaves the buffer at zero, except that 0 would be clamped to the minimum of 1.
		jSlider_FREQUENCY.setValue(10000);
		FloatBuffer f = BufferUtils.newFloatBuffer(4);
		canal.getFrequency(f);
		float value =  f.get()/44100f;
		jSlider_FREQUENCY.setValue((int)(value*10000f));
		// Added after the setValue calls, because the listener writes into
		// jTextField_MODDED_LENGHT, which does not exist yet at this point. Example: slider 15000
		// gives a ratio of 1.5, so the channel goes to 66150 Hz, and a 3000 ms unpitched length
		// shows as 2000.0 ms.
		jSlider_FREQUENCY.addChangeListener(new ChangeListener(){ //Frequency changer
			public void stateChanged(ChangeEvent arg0) {
				System.err.println("Value = "+jSlider_FREQUENCY.getValue());
				float frequencyRatio = jSlider_FREQUENCY.getValue()/10000.0f;
				canal.setFrequency(44100.0f*frequencyRatio);
				int length = playBack.getChannelLengthNotPitched(chan_number);
				jTextField_MODDED_LENGHT.setText(((float)length /frequencyRatio)+" ms ");
			}});
		return jSlider_FREQUENCY;
	}

	/**
	 * This method initializes jTextField_LENGHT	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField_LENGHT() {
		// A new field is built on each call; the value is the Sound's length at the time of
		// building.
		jTextField_LENGHT = new JTextField();
		IntBuffer i = BufferUtils.newIntBuffer(4); 
		
		// Time unit 1 is the one this text labels as milliseconds. The IntBuffer receives the
		// value in its first slot.
		sound.getLength(i, 1);
		jTextField_LENGHT.setText((i.get()+" ms"));
		jTextField_LENGHT.setEditable(false);
		return jTextField_LENGHT;
	}

	/**
	 * This method initializes jTextField_MODDED_LENGHT	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField_MODDED_LENGHT() {
		// Built only once, unlike the slider getters. It reads jSlider_FREQUENCY, so
		// getJSlider_FREQUENCY must have run first, as it does in getJPanel1.
		if (jTextField_MODDED_LENGHT == null) {
			jTextField_MODDED_LENGHT = new JTextField();
			jTextField_MODDED_LENGHT.setEditable(false);
			int length = playBack.getChannelLengthNotPitched(chan_number);
			// The divisor is the frequency ratio; the slider minimum of 1 keeps it above zero. For
			// example, slider 5000 doubles a 1000 ms length to 2000.0ms.
			float div = jSlider_FREQUENCY.getValue()/10000.0f;
			jTextField_MODDED_LENGHT.setText(((float)length /div)+"ms ");
		}
		return jTextField_MODDED_LENGHT;
	}

	/**
	 * This method initializes jSlider_DELAY	
	 * 	
	 * @return javax.swing.JSlider	
	 */
	private JSlider getJSlider_DELAY() {
		// Range is plus or minus 4000 ms. Minimum and maximum are set before setValue, so a stored
		// delay outside the default 0 to 100 range is not clamped.
		jSlider_DELAY = new JSlider();
		jSlider_DELAY.setMinimum(-4000);
		jSlider_DELAY.setMaximum(4000);
		jSlider_DELAY.setValue(playBack.getDelay(chan_number));
		jSlider_DELAY.addChangeListener(new ChangeListener(){

			public void stateChanged(ChangeEvent e) {
				// Each change updates the text field first, then PlayBack, so the display and the
				// stored delay stay in step while dragging.
				int delay =jSlider_DELAY.getValue();
				jTextField_DELAY.setText("Delay is " +delay +" ms.");
				setChannelDelay(chan_number,delay); //To the play back
			}});
		return jSlider_DELAY;
	}

	/**
	 * This method initializes jTextField_DELAY	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField_DELAY() {
		// Initial text uses the short form "N ms"; the delay slider's listener later replaces it
		// with the longer "Delay is N ms." form.
		jTextField_DELAY = new JTextField();
		jTextField_DELAY.setEditable(false);
		
		long v = getChannelDelay();
		
		
		jTextField_DELAY.setText(v+" ms");
		return jTextField_DELAY;
	}
	
	/**
	 * Reads the delay straight from PlayBack rather than from the Delay field, and widens it to
	 * long.
	 */
	private long getChannelDelay() {
		return playBack.getDelay(chan_number);
	}

	/**
	 * Keeps the Delay field and PlayBack in step. The PlayBack call uses the chan_number field,
	 * not the channelNumber argument.
	 */
	protected void setChannelDelay(int channelNumber, int delay) {
		Delay =delay;
		playBack.setChannelDelay(chan_number,delay);
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		// Empty grid-bag panel placed at column 3, row 2 of the main grid; nothing is added to it
		// here.
		jPanel = new JPanel();
		jPanel.setLayout(new GridBagLayout());
		return jPanel;
	}
	/**
	 * Any result other than FMOD_OK prints the numeric code and FMOD's error text to standard
	 * output, then ends the whole JVM with status 1.
	 */
	private static void ERRCHECK(FMOD_RESULT result)
	{
	    if (result != FMOD_RESULT.FMOD_OK)
	    {
	        System.out.printf("FMOD error! (%d) %s\n", result.asInt(), FmodEx.FMOD_ErrorString(result));
	        System.exit(1);
	    }
	}

	/**
	 * This method initializes jPanel_LoadSave	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_LoadSave() {
		jPanel_LoadSave = new JPanel();
		jPanel_LoadSave.setLayout(new GridBagLayout());
		// The button is local; its only route into this class is load_sample.
		JButton jButton_LOAD = new JButton("Load");
		jButton_LOAD.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				load_sample();
			}});
		jPanel_LoadSave.add(jButton_LOAD);
		return jPanel_LoadSave;
	}
	/**
	 * Removes every child and runs initialize again. Because jPanel1 is cached once built,
	 * getJPanel1 returns the same panel, so the existing controls are re-added rather than
	 * rebuilt.
	 */
	public void refresh_gui(){
		this.removeAll();
		this.initialize();
		this.revalidate();
		this.repaint();
	}
	protected void load_sample(){
		File selFile = null;
		// The "*.*" filter is labelled as media files.
		FileFiltre mfi = new FileFiltre(new String[] { "*.*" }, "Media files");
		final JFileChooser fc = new JFileChooser("./");
		fc.setDialogTitle("Open a media file");
		fc.addChoosableFileFilter(mfi);
		// The dialog's return value is ignored; cancelling leaves getSelectedFile null, which the
		// check below catches.
		fc.showOpenDialog(this);
		selFile = fc.getSelectedFile();
		if (selFile == null)
			return;
		// Also rejects paths that do not exist, since File.length returns 0 for them.
		if (selFile.length()==0)
			return;
		
		// Passes the panel's current Channel and Sound; load_sample does not reassign canal or
		// sound.
		playBack.load_sample_in_channel(selFile.getAbsolutePath(),canal,sound);
		
		
		
	}
	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel1() {
		// Grid: column 0 holds labels for rows 0 to 4. Column 1 holds sliders for volume, pan,
		// frequency and delay in rows 0, 1, 3 and 4. Column 2 holds read-only fields in rows 2 to
		// 5. The placeholder panel sits at (3,2) and the load panel at (4,3). The whole grid is
		// built only once.
		if (jPanel1 == null) {
			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.fill = GridBagConstraints.BOTH;
			gridBagConstraints17.gridy = 5;
			gridBagConstraints17.weightx = 1.0;
			gridBagConstraints17.gridx = 2;
			jPanel1 = new JPanel();
			jPanel1.setLayout(new GridBagLayout());
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.anchor = GridBagConstraints.CENTER;
			gridBagConstraints11.gridy = 4;
			jLabel_Delay = new JLabel();
			jLabel_Delay.setText("Delay");
			jLabel_Delay.setHorizontalTextPosition(SwingConstants.LEADING);
			jLabel_Delay.setHorizontalAlignment(SwingConstants.TRAILING);
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.fill = GridBagConstraints.BOTH;
			gridBagConstraints10.anchor = GridBagConstraints.CENTER;
			gridBagConstraints10.gridy = 3;
			jLabel_ModdedLength = new JLabel();
			jLabel_ModdedLength.setText("ModdedLength");
			jLabel_ModdedLength.setHorizontalTextPosition(SwingConstants.LEADING);
			jLabel_ModdedLength.setHorizontalAlignment(SwingConstants.TRAILING);
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 0;
			gridBagConstraints9.fill = GridBagConstraints.BOTH;
			gridBagConstraints9.anchor = GridBagConstraints.CENTER;
			gridBagConstraints9.gridy = 2;
			jLabel_Lenght = new JLabel();
			jLabel_Lenght.setText("Length");
			jLabel_Lenght.setHorizontalTextPosition(SwingConstants.LEADING);
			jLabel_Lenght.setHorizontalAlignment(SwingConstants.TRAILING);
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.gridx = 0;
			gridBagConstraints8.fill = GridBagConstraints.BOTH;
			gridBagConstraints8.anchor = GridBagConstraints.CENTER;
			gridBagConstraints8.gridy = 1;
			jLabel_Pan = new JLabel();
			jLabel_Pan.setText("Pan");
			jLabel_Pan.setHorizontalTextPosition(SwingConstants.LEADING);
			jLabel_Pan.setHorizontalAlignment(SwingConstants.TRAILING);
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.gridx = 0;
			gridBagConstraints7.fill = GridBagConstraints.BOTH;
			gridBagConstraints7.anchor = GridBagConstraints.CENTER;
			gridBagConstraints7.gridy = 0;
			jLabel_Volume = new JLabel();
			jLabel_Volume.setText("Volume");
			jLabel_Volume.setHorizontalTextPosition(SwingConstants.LEADING);
			jLabel_Volume.setHorizontalAlignment(SwingConstants.TRAILING);
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 4;
			gridBagConstraints6.gridy = 3;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 3;
			gridBagConstraints2.gridy = 2;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			gridBagConstraints5.gridy = 4;
			gridBagConstraints5.weightx = 1.0;
			gridBagConstraints5.gridx = 2;
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.gridy = 4;
			gridBagConstraints4.weightx = 1.0;
			gridBagConstraints4.weighty = 1.0;
			gridBagConstraints4.gridx = 1;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridy = 3;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.gridx = 2;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridy = 2;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.gridx = 2;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.gridx = 1;
			GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
			gridBagConstraints21.fill = GridBagConstraints.BOTH;
			gridBagConstraints21.gridy = 1;
			gridBagConstraints21.weightx = 1.0;
			gridBagConstraints21.weighty = 1.0;
			gridBagConstraints21.gridx = 1;
			GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
			gridBagConstraints20.fill = GridBagConstraints.BOTH;
			gridBagConstraints20.gridy = 0;
			gridBagConstraints20.weightx = 1.0;
			gridBagConstraints20.gridwidth = 1;
			gridBagConstraints20.weighty = 1.0;
			gridBagConstraints20.gridheight = 1;
			gridBagConstraints20.gridx = 1;
			// Add order matters: the frequency slider must be created before the modded-length
			// field, which reads the slider's value when it is built.
			jPanel1.add(getJSlider_VOLUME(), gridBagConstraints20);
			jPanel1.add(getJSlider_PAN(), gridBagConstraints21);
			jPanel1.add(getJSlider_FREQUENCY(), gridBagConstraints);
			jPanel1.add(getJTextField_LENGHT(), gridBagConstraints1);
			jPanel1.add(getJTextField_MODDED_LENGHT(), gridBagConstraints3);
			jPanel1.add(getJSlider_DELAY(), gridBagConstraints4);
			jPanel1.add(getJTextField_DELAY(), gridBagConstraints5);
			jPanel1.add(getJPanel(), gridBagConstraints2);
			jPanel1.add(getJPanel_LoadSave(), gridBagConstraints6);
			jPanel1.add(jLabel_Volume, gridBagConstraints7);
			jPanel1.add(jLabel_Pan, gridBagConstraints8);
			jPanel1.add(jLabel_Lenght, gridBagConstraints9);
			jPanel1.add(jLabel_ModdedLength, gridBagConstraints10);
			jPanel1.add(jLabel_Delay, gridBagConstraints11);
			jPanel1.add(getJTextField_REPETITIONTIME(), gridBagConstraints17);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jTextField_REPETITIONTIME	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField_REPETITIONTIME() {
		// Built once; it shows the repetition count PlayBack reported at that time and is not
		// refreshed by any listener.
		if (jTextField_REPETITIONTIME == null) {
			jTextField_REPETITIONTIME = new JTextField();
			int rep = playBack.getChannelRepetition(chan_number);
			jTextField_REPETITIONTIME.setText("Repetition " +rep);
			jTextField_REPETITIONTIME.setEditable(false);
		}
		return jTextField_REPETITIONTIME;
	}

}
