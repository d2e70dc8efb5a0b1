/*
 * Drives the running sampler through its window as a user would, then checks the result in
 * PlayBack, the settings and the FMOD channels. Sampler.start keeps the program in static fields
 * and starts it once, so both test classes share one window, one PlayBack and the static sample
 * list. Tests that need samples call load first to begin from a known list. Tests that change
 * shared state, such as the MIDI channel, the pitch or the listeners, put it back in finally.
 */
package src.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static src.GUI.Sampler.*;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.jouvieje.FmodEx.Channel;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MidiConfig.ConfigMIDIINPUT;
import OBJ2GUI.JWPanel;
import src.MidiToPlayBack;
import src.PlayBack;
import src.Config.Configuration;
import src.Config.SoundSettings;
import src.Config.SoundsSettings;
import src.Config.DSP.Compressor;
import src.Config.DSP.Echo;
import src.Sequenceur.DATAS;

/** One test per job, each through the program that src.Main starts. */
class JobsTest {

	@BeforeAll
	static void startProgram() throws Exception {
		start();
	}

	@Test
	void startShowsTabsToolbarAndFileMenu() {
		assertTrue(gui.isShowing());
		assertEquals(JFrame.EXIT_ON_CLOSE, gui.getDefaultCloseOperation());
		JTabbedPane tabs = find(gui, JTabbedPane.class, t -> true);
		assertEquals("Samples", tabs.getTitleAt(0));
		assertEquals("General Sound Effects", tabs.getTitleAt(1));
		assertNotNull(find(toolbar(), JProgressBar.class, p -> true));
		assertFalse(find(toolbar(), JCheckBox.class, c -> true).isEnabled());
		assertEquals("0", find(toolbar(), JTextField.class, t -> true).getText());
		JMenu file = gui.getJMenuBar().getMenu(0);
		assertEquals("File", file.getText());
		assertEquals("Reload Samples", file.getItem(0).getText());
		assertEquals("Midi In Config", file.getItem(1).getText());
	}

	@Test
	void addListsEachFileAndLoadsItsChannel() throws Exception {
		load(a44, b22);
		assertEquals(2, list().getModel().getSize());
		assertEquals(a44.getAbsolutePath(), list().getModel().getElementAt(0).toString());
		// Paints the first row into an offscreen image so the list's cell renderer runs once;
		// nothing is checked about the pixels, so only an exception fails here.
		JComponent cell = (JComponent) list().getCellRenderer().getListCellRendererComponent(list(),
				list().getModel().getElementAt(0), 0, false, false);
		cell.setSize(160, 20);
		cell.paint(new BufferedImage(160, 20, BufferedImage.TYPE_INT_ARGB).getGraphics());
		assertEquals(2, pb.getNbrCannaux());
		// Lengths are in milliseconds and match the files Sampler.wav wrote: 500 ms at 44100 Hz
		// and 300 ms at 22050 Hz. The second channel keeps its file's 22050 Hz, and its settings
		// hold 0.5.
		assertEquals(500, pb.getChannelLengthNotPitched(0));
		assertEquals(300, pb.getChannelLengthNotPitched(1));
		assertEquals(22050f, frequency(pb.getChannel(1)));
		assertEquals(0.5f, SoundsSettings.getChannel(1).getFrequency());
	}

	@Test
	void deleteRemovesTheSelectedSamplesAndReloads() throws Exception {
		load(a44, b22, a44);
		// Rows 0 and 1 hold a44 and b22, so the second a44 is the one left; releasing Delete
		// removes the rows and reloads the channels from the shorter list.
		select(0, 1);
		edt(() -> list().dispatchEvent(new KeyEvent(list(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DELETE,
				KeyEvent.CHAR_UNDEFINED)));
		assertEquals(1, list().getModel().getSize());
		assertEquals(List.of(a44.getAbsolutePath()), Configuration.getFiles());
		assertEquals(1, pb.getNbrCannaux());
	}

	@Test
	void reloadSamplesReloadsTheChannelsFromTheFileList() throws Exception {
		load(a44, b22);
		// Loads b22 into channel 0 without touching the file list, so the list still names a44 and
		// the reload brings the 500 ms back.
		pb.load_sample_in_channel(b22.getAbsolutePath(), pb.getChannel(0), pb.getSound(0));
		assertEquals(300, pb.getChannelLengthNotPitched(0));
		edt(() -> gui.getJMenuBar().getMenu(0).getItem(0).doClick());
		assertEquals(500, pb.getChannelLengthNotPitched(0));
	}

	@Test
	void spacePrehearsTheSelectedSampleWithItsSettings() throws Exception {
		load(a44, b22);
		select(1);
		// Volume is the Sound Config slider of the selected b22. Slider value 20 arrives as 0.2 on
		// the prehear channel, which plays at b22's own 22050 Hz.
		edt(() -> named(gui, JSlider.class, "Volume").setValue(20));
		edt(() -> list().dispatchEvent(new KeyEvent(list(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SPACE, ' ')));
		Field f = PlayBack.class.getDeclaredField("prehear");
		f.setAccessible(true);
		Channel prehear = (Channel) f.get(pb);
		assertEquals(0.2f, volume(prehear));
		assertEquals(22050f, frequency(prehear));
	}

	@Test
	void soundConfigAndSoundFxEditTheSelectedSample() throws Exception {
		load(a44, b22);
		select(0);
		// An empty run on the event thread waits for the events the selection queued, so the panel
		// is laid out before its height is read.
		edt(() -> {});
		assertTrue(titled(gui, JWPanel.class, "Sound Config").getHeight() > 0);
		List<Object> edited = new ArrayList<Object>();
		titled(gui, JWPanel.class, "Sound FX").addMyEventListener(e -> edited.add(e.getSource()));
		edt(() -> {
			named(gui, JSlider.class, "Volume").setValue(30);
			named(gui, JSlider.class, "Frequency").setValue(200);
			// Volume and Frequency belong to Sound Config, so the first event on the Sound FX
			// panel comes from the Echo bypass click, which turns bypass off.
			named(named(gui, JWPanel.class, "Echo"), JCheckBox.class, "Bypass").doClick();
		});
		assertEquals(0.3f, SoundsSettings.getChannel(0).getVolume());
		Echo echo = (Echo) edited.get(0);
		assertFalse(echo.isBypass());
		assertSame(pb.sfxmanager_can[0].getDspecho(), echo.getDsp());
		// Playing the sample applies the edits: volume 30 gives 0.3, and frequency 200 gives twice
		// 44100 Hz, which is 88200.
		note(0, 0, 100);
		assertEquals(0.3f, volume(pb.getChannel(0)));
		assertEquals(88200f, frequency(pb.getChannel(0)));
	}

	@Test
	void generalSoundEffectsEditGroupAEffects() throws Exception {
		JWPanel general = (JWPanel) find(gui, JTabbedPane.class, t -> true).getComponentAt(1);
		List<Object> edited = new ArrayList<Object>();
		general.addMyEventListener(e -> edited.add(e.getSource()));
		JWPanel compressor = named(general, JWPanel.class, "Compressor");
		// Slider value -2000 arrives as a threshold of -20. The edited wrapper holds the
		// compressor unit of PlayBack's general SFXManager.
		edt(() -> named(compressor, JSlider.class, "Threshold").setValue(-2000));
		Compressor c = (Compressor) edited.get(0);
		assertEquals(-20f, c.getThreshold());
		assertSame(pb.getSFXManager().getDspcompressor(), c.getDsp());
	}

	@Test
	void noteOnPlaysTheSamplesOfThatNoteAndLightsTheLamp() throws Exception {
		load(a44, b22);
		// Note 1 reaches only the second sample and ticks the lamp, the one checkbox on the
		// toolbar.
		mark();
		note(0, 1, 100);
		assertTrue(find(toolbar(), JCheckBox.class, c -> true).isSelected());
		assertFalse(played(0));
		assertTrue(played(1));
		JTextField channel = find(toolbar(), JTextField.class, t -> true);
		try {
			edt(() -> {
				// Typing 2 and pressing Enter sets the MIDI input channel, and a note-on sent on
				// channel 2 then plays; finally sets channel 0 back for the other tests.
				channel.setText("2");
				channel.postActionEvent();
			});
			mark();
			note(2, 0, 100);
			assertTrue(played(0));
		} finally {
			MidiToPlayBack.setMidiChannel(0);
		}
	}

	@Test
	void learnTakesTheNextNoteAsTheRange() throws Exception {
		load(a44, b22);
		select(0);
		// After beginLearn, the next note both plays the sample and becomes its range. Note 7 is
		// G0, so min and max are both G0 and learning ends, and note 0 then no longer reaches
		// channel 0.
		edt(() -> button(gui, "beginLearn").doClick());
		mark();
		note(0, 7, 100);
		assertTrue(played(0));
		SoundSettings s = SoundsSettings.getChannel(0);
		assertFalse(s.isLearning());
		assertEquals(DATAS.note_enum.G0, s.getMidiset().getMMinNote());
		assertEquals(DATAS.note_enum.G0, s.getMidiset().getMMaxNote());
		mark();
		note(0, 0, 100);
		assertFalse(played(0));
	}

	@Test
	void midiInConfigBindsTheInputAgain() throws Exception {
		load(a44, b22);
		// Where no system MIDI input exists, configTransmitter returns the same stdin keyboard, so
		// this detaches the program from it until Midi In Config binds it again.
		ConfigMIDIINPUT.configTransmitter(null).setReceiver(null);
		edt(() -> gui.getJMenuBar().getMenu(0).getItem(1).doClick());
		mark();
		keyboard.write("1\n".getBytes(StandardCharsets.US_ASCII));
		keyboard.flush();
		waitUntil(() -> played(1));
	}

	@Test
	void cpuBarShowsTheUsage() throws Exception {
		JProgressBar bar = find(toolbar(), JProgressBar.class, p -> true);
		// With the text blanked first, a match can only come from a later refresh.
		edt(() -> bar.setString(""));
		waitUntil(() -> bar.getString().matches("Cpu Usage is \\d+%"));
	}

	@Test
	void channelPanelShowsAndSetsTheChannel() throws Exception {
		load(a44, b22);
		select(0);
		GUI_CanalPlayBack panel = find(gui, GUI_CanalPlayBack.class, p -> true);
		assertNotNull(find(panel, JTextField.class, t -> t.getText().equals("500 ms")));
		edt(() -> {
			find(panel, JSlider.class, s -> s.getMaximum() == 100).setValue(40);
			find(panel, JSlider.class, s -> s.getMinimum() == -4000).setValue(200);
		});
		// A 200 ms delay on the 500 ms sample starts the channel at 500 - 200 = 300 ms.
		assertEquals(0.4f, volume(pb.getChannel(0)));
		assertEquals(300, position(pb.getChannel(0)));
		select(1);
		select(0);
		GUI_CanalPlayBack again = find(gui, GUI_CanalPlayBack.class, p -> true);
		assertEquals(200, find(again, JSlider.class, s -> s.getMinimum() == -4000).getValue());
		assertNotNull(find(again, JTextField.class, t -> t.getText().equals("200 ms")));
		// Load opens a file chooser for this one channel. b22 brings its length to 300, and a file
		// that is not audio gives FMOD_ERR_FORMAT.
		click(button(again, "Load"));
		choose(b22);
		assertEquals(300, pb.getChannelLengthNotPitched(0));
		assertEquals(FMOD_RESULT.FMOD_ERR_FORMAT,
				pb.load_sample_in_channel(new File("pom.xml").getAbsolutePath(), pb.getChannel(0), pb.getSound(0)));
	}

	@Test
	void soundSettingsMainShowsTheEditorOfOneSample() throws Exception {
		SoundSettings.main(new String[0]);
		JFrame frame = null;
		for (Frame f : Frame.getFrames())
			if (f != gui && f.isShowing())
				frame = (JFrame) f;
		JWPanel editor = titled(frame, JWPanel.class, "Main configuration");
		assertNotNull(named(editor, JSlider.class, "Volume"));
		assertNotNull(named(editor, JSlider.class, "Pan"));
		assertNotNull(named(editor, JSlider.class, "Frequency"));
		assertNotNull(button(editor, "beginLearn"));
		assertTrue(editor.getWidth() > 0 && editor.getHeight() > 0);
		frame.dispose();
	}

	@Test
	void playBackPlaysAllSetsPitchAndAnnouncesTheDivider() throws Exception {
		load(a44, b22);
		mark();
		pb.play();
		assertTrue(played(0) && played(1));
		pb.setPitchGeneral(0.5f);
		assertEquals(0.5f, pb.getPitchGeneral());
		List<String> heard = new ArrayList<String>();
		pb.addActionListener(e -> heard.add(e.getActionCommand()));
		try {
			// Divider -1 makes PlayBack choose the divider, here 300, which equals the shortest
			// sample, and it tells action listeners SET_DIVIDER=300. The finally removes the
			// listener and sets the pitch back to 1.
			pb.setDiviseur(-1);
		} finally {
			pb.removeAllActionListener();
			pb.setPitchGeneral(1);
		}
		assertEquals(List.of("SET_DIVIDER=300"), heard);
		assertEquals(300, pb.getMinimumLenght());
		assertEquals(500, pb.getMaximumLenght());
	}
}
