/*
 * Runs a background loop that asks the PlayBack to refresh its CPU figures every 250 ms and, when
 * a progress bar has been set, shows the total there as a whole percentage, until
 * setFinished(true) is called.
 */
package src;

import javax.swing.JProgressBar;

public class CPUUsageThread extends Thread{

	boolean Finished=false;
	PlayBack pb = null;

	public static JProgressBar getProgress() {
		return progress;
	}

	public static void setProgress(JProgressBar progress) {
		CPUUsageThread.progress = progress;
	}

	/**
	 * Shared by every instance; while it is null, the loop still polls but shows nothing.
	 */
	static JProgressBar progress = null;

	public CPUUsageThread(PlayBack pb)
	{
		this.pb = pb;
	}


	public void run()
	{
		while (!isFinished())
		{
			pb.updateCPU();
			try {
				Thread.sleep(250);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			

			if (progress!=null)
			{
				int value = (int) pb.getCPU_total();
				progress.setValue(value);
				progress.setString("Cpu Usage is "+value+"%");
				progress.repaint();
			}
		}


	}

	synchronized public boolean isFinished() {
		return Finished;
	}

	synchronized public void setFinished(boolean finished) {
		Finished = finished;
	}

}
