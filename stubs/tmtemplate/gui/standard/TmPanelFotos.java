// Stand-in for the in-house framework class tmtemplate.gui.standard.TmPanelFotos: the photos of one
// owner id. A row holds column 0 = owner id, 3 = image file name in the data folder's image folder,
// 4 = title; the list shows the rows, the panel beside it the selected image. A chosen image file is
// copied into the image folder on save.
package tmtemplate.gui.standard;

import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

public class TmPanelFotos extends TmPanelUnterTabelle {

	private final JLabel bild = new JLabel();
	private final JPanel detail = new JPanel();

	/** The last three arguments (false, 0, 0 at the only call) ask for nothing this panel does. */
	public TmPanelFotos(Controller controller, int objId, int tabNr, int variante, boolean b, int i1, int i2) {
		super(controller, objId, tabNr, variante, 0, 0, 0, 0);
		config.setPanelDetailHide(false);
		detail.add(bild);
		detail.setPreferredSize(new Dimension(220, 215));
	}

	@Override
	Feld[] felder() {
		return new Feld[] { new Feld(3, "datei", DATEI, true), new Feld(4, "titel", TEXT, false) };
	}

	/** Hides the filter fields of the list. */
	public void hideFilter() {
		config.setFilter1Hide(true);
		config.setFilter2Hide(true);
	}

	/** The image file of a stored name. */
	static File datei(String name) {
		return new File(new File(TmTemplate.DATA_PFAD, TmTemplate.DATA_PFAD_IMG), name);
	}

	@Override
	JPanel detail() {
		return detail;
	}

	@Override
	void zeige(List<DataboxZeile> rows) {
		ImageIcon icon = null;
		if (rows != null && !rows.isEmpty() && datei(rows.get(0).get(3)).isFile()) {
			Image img = new ImageIcon(datei(rows.get(0).get(3)).getPath()).getImage();
			if (img.getWidth(null) > 0) {
				boolean breit = img.getWidth(null) >= img.getHeight(null);
				icon = new ImageIcon(img.getScaledInstance(breit ? 200 : -1, breit ? -1 : 200, Image.SCALE_SMOOTH));
			}
		}
		bild.setIcon(icon);
	}

	@Override
	void waehleDatei(JTextField feld) {
		JFileChooser fc = new JFileChooser();
		fc.setFileFilter(new FileNameExtensionFilter(controller.s("bilder"), "png", "jpg", "jpeg", "gif", "bmp"));
		if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			feld.setText(fc.getSelectedFile().getPath());
		}
	}

	/** A chosen file outside the image folder is copied into it under a new name. */
	@Override
	void gespeichert(DataboxZeile row) {
		File f = new File(row.get(3));
		if (!f.isAbsolute() || !f.isFile()) {
			return;
		}
		String name = objId + "_" + row.getId() + "_" + f.getName();
		try {
			Files.copy(f.toPath(), datei(name).toPath(), StandardCopyOption.REPLACE_EXISTING);
			row.set(3, name);
		}
		catch (Exception e) {
			controller.showFehler(e);
		}
	}
}
