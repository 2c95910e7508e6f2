// Stand-in for the in-house framework class tmtemplate.einstellungen.PanelLogos: the settings page of the
// logos, table 10018 (field 3 = image file name in TmTemplate.DATA_PFAD/DATA_PFAD_IMG, field 4 = name).
// A chosen image is copied into that folder; one logo is the default (DB setting "logo.standard" = its
// row id; without it, the first logo).
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.tmUtils.TmTimestamp;

public class PanelLogos extends EinstellungSeite {

	static final int TAB = 10018;
	private final PanelEinstellungListe liste;
	private final JLabel vorschau = new JLabel("", SwingConstants.CENTER);
	private final JLabel standard = new JLabel();

	public PanelLogos(Controller c) {
		super(c, false);
		if (c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(TAB, 0) == null) {
			TabellenColumns tc = new TabellenColumns(TAB, 0, "1.00");
			tc.addColumn(0, "createdt", -1, 100, 2, 1);
			tc.addColumn(4, "bezeichnung", 0, 250, 2, 0);
			tc.addColumn(3, "datei", 1, 250, 2, 0);
			c.getData().getTabellenSpalten().set(tc);
		}
		PE_TAB_Dict_Combo_Detail beschreibung = new PE_TAB_Dict_Combo_Detail(c, getTitle(), TAB, 0, null) {
			@Override
			public void showDataboxZeile(List<DataboxZeile> rows) {
				zeigeVorschau(rows.isEmpty() ? null : rows.get(0));
			}
		};
		beschreibung.getConfig().setButtonCreateHide(true);
		beschreibung.getConfig().setButtonDublHide(true);
		beschreibung.getConfig().setButtonPrintHide(true);
		beschreibung.getConfig().setButtonPDFHide(true);
		beschreibung.getConfig().setButtonExportHide(true);
		beschreibung.getConfig().setFilter2Hide(true);
		beschreibung.getConfig().setMultiSelect(false);
		beschreibung.getConfig().setFeldNoDel(4);
		liste = new PanelEinstellungListe(c, beschreibung, null);

		JPanel mitte = new JPanel(new BorderLayout());
		JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton neu = new JButton(c.s("logo_hinzufuegen"));
		neu.addActionListener(e -> {
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter(new FileNameExtensionFilter(c.s("bilder"), "png", "jpg", "jpeg", "gif"));
			if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				hinzufuegen(fc.getSelectedFile());
			}
		});
		JButton std = new JButton(c.s("als_standard"));
		std.addActionListener(e -> setStandard(liste.getSelectedZeile()));
		knoepfe.add(neu);
		knoepfe.add(std);
		knoepfe.add(standard);
		mitte.add(knoepfe, BorderLayout.NORTH);
		mitte.add(liste, BorderLayout.CENTER);
		vorschau.setPreferredSize(new Dimension(300, 160));
		mitte.add(vorschau, BorderLayout.SOUTH);
		add(mitte, BorderLayout.CENTER);
	}

	/** The image file of a logo row. */
	private static File getDatei(DataboxZeile logo) {
		return new File(TmTemplate.DATA_PFAD + File.separator + TmTemplate.DATA_PFAD_IMG, logo.get(3));
	}

	/** The default logo: the row named by "logo.standard", else the first logo, else null. */
	private static DataboxZeile standard(Controller c) {
		DataboxTabelle t = c.getData().getTabelle(TAB, 0);
		String id = c.getDBEinstellung("logo.standard");
		DataboxZeile z = id == null ? null : t.getObjById(id);
		return z != null || t.getZeilen().isEmpty() ? z : t.getZeilen().get(0);
	}

	/** The row id of the default logo as text, "" without logos. */
	public static String getLogoPfad_Default(Controller c) {
		DataboxZeile z = standard(c);
		return z == null ? "" : String.valueOf(z.getId());
	}

	/** The name (field 4) of the default logo, "" without logos. */
	public static String getLogoName_Default(Controller c) {
		DataboxZeile z = standard(c);
		return z == null ? "" : z.get(4);
	}

	/** Copies the image into the image folder (under a free name), stores a logo row for it and selects it. */
	public DataboxZeile hinzufuegen(File bild) {
		File dir = new File(TmTemplate.DATA_PFAD, TmTemplate.DATA_PFAD_IMG);
		dir.mkdirs();
		String name = bild.getName();
		int punkt = name.lastIndexOf('.');
		String basis = punkt > 0 ? name.substring(0, punkt) : name, endung = punkt > 0 ? name.substring(punkt) : "";
		File ziel = new File(dir, name);
		for (int i = 1; ziel.exists(); i++) {
			ziel = new File(dir, basis + "_" + i + endung);
		}
		try {
			Files.copy(bild.toPath(), ziel.toPath());
		}
		catch (IOException e) {
			controller.showFehler(e);
			return null;
		}
		DataboxZeile z = controller.newDto();
		z.set(0, TmTimestamp.getCurTimeStamp());
		z.set(3, ziel.getName());
		z.set(4, basis);
		controller.getData().add(TAB, z);
		liste.refreshTabelle(z);
		refreshForm();
		return z;
	}

	/** Makes the logo the default one. */
	public void setStandard(DataboxZeile logo) {
		if (logo != null) {
			controller.setDBEinstellung("logo.standard", String.valueOf(logo.getId()));
			refreshForm();
		}
	}

	private void zeigeVorschau(DataboxZeile logo) {
		vorschau.setIcon(null);
		if (logo != null && getDatei(logo).isFile()) {
			Image img = new ImageIcon(getDatei(logo).getPath()).getImage();
			if (img.getHeight(null) > 150) {
				img = img.getScaledInstance(-1, 150, Image.SCALE_SMOOTH);
			}
			vorschau.setIcon(new ImageIcon(img));
		}
	}

	public void refreshForm() {
		liste.refreshTabelle(liste.getSelectedZeile());
		standard.setText(controller.s("standard") + ": " + getLogoName_Default(controller));
	}

	public String getTitle() {
		return controller.s("logos");
	}

	/** Each change is stored at once. */
	public int save() {
		return 0;
	}
}
