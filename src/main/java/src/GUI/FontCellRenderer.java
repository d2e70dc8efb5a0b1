/*
 * Renders each list entry, which must be a SoundSettings, as a rounded, outlined tile showing its
 * file name in bold, without folders or extension. Each call builds a new JPanel. Its
 * paintComponent reads the value, the selection flag and the list colours captured from that call,
 * and draws the tile when the panel is painted.
 */
package src.GUI;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import src.Config.SoundSettings;

public class FontCellRenderer implements ListCellRenderer{
		
		Font Font_1 = new Font("Arial",Font.BOLD,12);
		Font Font_2 = new Font("Arial",Font.PLAIN,10);
		
		public Component getListCellRendererComponent(
			JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus
			)
		{
			
		
			JPanel p = new JPanel()
			{
				@Override
				public void paintComponent(Graphics g)
		        {
					
					super.paintComponent(g);
					
					Graphics2D g2 = (Graphics2D) g;
					
					// Every list element must be a SoundSettings, or this cast throws
					// ClassCastException during painting.
					String valeur = ((SoundSettings)value).toString();
					
					// Keeps only the text after the last backslash; with no backslash, lastIndexOf
					// gives -1 and substring(0) keeps the whole string, so Samples\kick.wav
					// becomes kick.wav and then kick.
					int p = valeur.lastIndexOf("\\");
					
					String name = valeur.substring(p+1);
	
					// strip the file extension
					String [] parts = name.split("\\.");
					
					// split drops trailing empty strings, so a name made only of dots gives an
					// empty array, and this check then keeps the name unchanged.
					if (parts.length != 0){
						name = parts [0];
					}
					
					g2.setRenderingHint(
							   RenderingHints.KEY_TEXT_ANTIALIASING, 
							   RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
					
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			        RenderingHints.VALUE_ANTIALIAS_ON);
					
					if (!isSelected){
						g.setColor(isSelected ? list.getSelectionBackground() : list.getBackground());
					}
					else{

						Color C1 = Color.white;
						Color C2 = new Color(0,0,255,0);
						
						// Cyclic gradient from opaque white at the top-left corner to fully
						// transparent blue at half the width and full height, repeating beyond
						// that.
						GradientPaint gpaint = new GradientPaint(0,0, C1, this.getWidth()/2, this.getHeight(), C2, true);
						g2.setPaint( gpaint );
					}
					
					g.fillRoundRect(2, 2, this.getWidth()-4, this.getHeight()-4, 10, 10);
					g.setColor(Color.BLACK);
					
					BasicStroke b = new BasicStroke(2);
					
					g2.setStroke(b);
					
					g.drawRoundRect(2, 2, this.getWidth()-4, this.getHeight()-4, 10, 10);
					
					g.setColor(isSelected ? list.getSelectionForeground() : list.getForeground());
					
					// Bold face for the name; the plain face is only set after the text is drawn.
					g.setFont(Font_1);
					
					int X = this.getWidth()/2,
					Y = this.getHeight()/2;
					
					drawCenteredString(g, name, X, Y);
					
					g.setFont(Font_2);
				
		        }
		
				protected void drawCenteredString(Graphics g, String text, int x, int y) {
					
					FontMetrics fm = g.getFontMetrics();
					
					int w = fm.stringWidth(text);
					
					int h = fm.getHeight();
					
					// Moves left by half the text width and lowers the baseline by half the line
					// height minus 2, so text 40 wide centred at x 80 starts at 60.
					g.drawString(text, x - w / 2, y + h / 2 -2);
				}
				
				// The list sizes each row from this fixed 160 by 20 tile.
				@Override
				public Dimension getPreferredSize() {
					return new Dimension(160,20);
				}
				
											
			};
			
			
			p.setSize(     new Dimension(160,24));
			p.setMaximumSize(new Dimension(160,24));
			p.setPreferredSize(new Dimension(160,2440));
			
			return p;
		}
	
}
