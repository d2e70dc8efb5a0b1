/*
 * Holds one channel's playback settings (volume, pan, frequency ratio), its MIDI input settings
 * and a learning flag. Its annotations let ParseurAnnotations.CreatePanelFromObject build an
 * editing panel from the object, as main shows. The constructor seeds Frequency from a live
 * Channel as a ratio of 44100; with a null channel the defaults stay. beginLearn, named by the
 * Bouton_1 annotation, sets the learning flag and isLearning reads it, both under the instance
 * lock.
 */
package src.Config;

import OBJ2GUI.Annotations.GUI_CLASS;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE;
import OBJ2GUI.JWPanel;
import OBJ2GUI.MyChangedEvent;
import OBJ2GUI.MyEventListener;
import OBJ2GUI.ParseurAnnotations;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.nio.FloatBuffer;

import javax.swing.JFrame;

import org.jouvieje.FmodEx.Channel;
import org.jouvieje.FmodEx.Misc.BufferUtils;

@GUI_CLASS(type=GUI_CLASS.Type.BoxLayout,BoxLayout_property=GUI_CLASS.Type_BoxLayout.Y)
public class SoundSettings{

	@GUI_FIELD_TYPE(type=GUI_FIELD_TYPE.Type.SLIDER,slider_type=GUI_FIELD_TYPE.Type_SLIDER.FLAT,
			min=0,
			max=100,
			divider=100.0)
	float Volume=1.0f;

	@GUI_FIELD_TYPE(type=GUI_FIELD_TYPE.Type.SLIDER,slider_type=GUI_FIELD_TYPE.Type_SLIDER.FLAT,
			min=-100,
			max=100,
			divider=100.0)
	float Pan=0.0f;

	/**
	 * The default 1f is the unshifted ratio: a channel at 44100 Hz gives 44100 / 44100 = 1.0, and
	 * 1.0 × divider 100.0 = 100 lies inside the 1..400 range.
	 */
	@GUI_FIELD_TYPE(type=GUI_FIELD_TYPE.Type.SLIDER,slider_type=GUI_FIELD_TYPE.Type_SLIDER.FLAT,
			min=1,
			max=400,
			divider=100.0)
	float Frequency=1f;

	@GUI_FIELD_TYPE(type=GUI_FIELD_TYPE.Type.PANELISABLE)
	MidiInputSettings Midiset=null;

	@GUI_FIELD_TYPE(type=GUI_FIELD_TYPE.Type.METHOD_CALL,method_name="beginLearn")
	private Object Bouton_1=null;

    public void beginLearn(){
    	setLearning(true);
    }
    boolean learning=false;
    
	private String name="";

	Channel canal=null;
	int id_canal=-1;

	public SoundSettings (int id_canal,String name, Channel c){
		this.canal=c;
		this.id_canal=id_canal;
		this.name=name;

		Midiset=new MidiInputSettings(id_canal,id_canal);

		// Four floats are allocated, but only the first, read by f.get(), is used.
		FloatBuffer f= BufferUtils.newFloatBuffer(4);
		if (c!=null){
			this.canal.getFrequency(f);
			// frequency stored as a ratio of 44.1 kHz
			float value=f.get()/44100f;
			// For example, a channel playing at 22050 Hz yields 0.5.
			setFrequency(value);
		}
	}

	@Override
	public String toString(){
		return name;
	}

	public static void main(String[] args) throws Exception {
		// The null channel skips the frequency read, so the panel shows the field defaults.
		SoundSettings objet=new SoundSettings(1,"Canal 1",null);


		JFrame f=new JFrame();
		f.setSize(320,200);
		f.setPreferredSize(new Dimension(320,200));


		f.setVisible(true);
		f.setLayout(new BorderLayout());

		JWPanel p=(JWPanel)ParseurAnnotations.CreatePanelFromObject("Main configuration", objet , false);

		p.addMyEventListener(new MyEventListener() {
			public void myEventOccurred(MyChangedEvent e) {
				System.err.println("*** Object has changed make the needed things ...");
			}
		});
		f.add(p,BorderLayout.CENTER);
		f.validate();
	}

	public float getFrequency() {
		return Frequency;
	}

	public void setFrequency(float frequency) {
		Frequency = frequency;
	}

	public float getPan() {
		return Pan;
	}

	public void setPan(float pan) {
		Pan = pan;
	}

	public float getVolume() {
		return Volume;
	}

	public void setVolume(float volume) {
		Volume = volume;
	}

	public MidiInputSettings getMidiset() {
		return Midiset;
	}

	public void setMidiset(MidiInputSettings midiset) {
		Midiset = midiset;
	}

	/**
	 * Both accessors lock on this instance, so a value set through beginLearn on one thread is
	 * seen by another thread calling isLearning.
	 */
	public synchronized void setLearning(boolean l){
		this.learning=l;
	}

	public synchronized boolean isLearning() {
		return this.learning;
	}

}
