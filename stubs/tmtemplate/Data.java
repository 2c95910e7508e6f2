// Stand-in for the in-house framework class tmtemplate.Data: the data store of one data folder.
// It holds the tables (rows by table number), the id counter, both settings maps, column layouts,
// sort orders, templates and the start counter. Every change is written at once to the single file
// "tmdaten.ser" in the data folder (Java serialization of the whole store, written to a temporary
// file and then renamed over the old one), so a restart reads back everything that was stored.
package tmtemplate;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungen;
import tmtemplate.databox.tabelle.TabellenSpalten;
import tmtemplate.einstellungen.Einstellungen;
import tmtemplate.vorlagen.DataVorlagen;

public class Data {

	/** Name of the store file in the data folder. */
	public static final String DATEI = "tmdaten.ser";

	private static class Store implements Serializable {
		private static final long serialVersionUID = 1L;
		HashMap<Integer, ArrayList<DataboxZeile>> tabellen = new HashMap<>();
		int nextId = 1;
		int starts;
		HashMap<String, String> einstellungen = new HashMap<>();
		HashMap<String, String> dbEinstellungen = new HashMap<>();
		HashMap<String, String> vorlagen = new HashMap<>();
		HashMap<String, TabellenColumns> spalten = new HashMap<>();
		HashMap<String, TabellenSortierung> sortierungen = new HashMap<>();
	}

	private final Path datei;
	private final Store store;
	private final Einstellungen einstellungen, dbEinstellungen;
	private final TabellenSpalten tabellenSpalten;
	private final TabellenSortierungen tabellenSortierungen;
	private final DataVorlagen dataVorlagen;

	/** Loads the store of the data folder pfad (creating the folder), or starts an empty one. */
	public Data(String pfad) {
		File dir = new File(pfad);
		dir.mkdirs();
		new File(dir, TmTemplate.DATA_PFAD_IMG).mkdirs();
		datei = new File(dir, DATEI).toPath();
		if (Files.exists(datei)) {
			try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(Files.newInputStream(datei), 1 << 16))) {
				store = (Store) in.readObject();
			}
			catch (IOException | ClassNotFoundException e) {
				throw new IllegalStateException("Data file unreadable: " + datei, e);
			}
		}
		else {
			store = new Store();
		}
		Runnable s = this::speichern;
		einstellungen = new Einstellungen(store.einstellungen, s);
		dbEinstellungen = new Einstellungen(store.dbEinstellungen, s);
		tabellenSpalten = new TabellenSpalten(store.spalten, s);
		tabellenSortierungen = new TabellenSortierungen(store.sortierungen, s);
		dataVorlagen = new DataVorlagen(store.vorlagen, s);
	}

	/** Writes the whole store: to a temporary file first, then renamed over the store file. */
	synchronized void speichern() {
		Path tmp = datei.resolveSibling(DATEI + ".tmp");
		try {
			try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp), 1 << 16))) {
				out.writeObject(store);
			}
			try {
				Files.move(tmp, datei, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
			}
			catch (AtomicMoveNotSupportedException e) {
				Files.move(tmp, datei, StandardCopyOption.REPLACE_EXISTING);
			}
		}
		catch (IOException e) {
			throw new UncheckedIOException("Data file not written: " + datei, e);
		}
	}

	/** The store file (the backup menu copies it). */
	public File getDatei() {
		return datei.toFile();
	}

	/** Replaces the whole store by the one in quelle (a copy of a store file) and writes it; ids stay unused. */
	public synchronized void wiederherstellen(File quelle) throws IOException, ClassNotFoundException {
		Store s;
		try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(quelle.toPath()))) {
			s = (Store) in.readObject();
		}
		ersetze(store.tabellen, s.tabellen);
		store.nextId = Math.max(store.nextId, s.nextId);
		store.starts = s.starts;
		ersetze(store.einstellungen, s.einstellungen);
		String testStart = store.dbEinstellungen.get("es_dt");
		ersetze(store.dbEinstellungen, s.dbEinstellungen);
		if (testStart != null) {
			// The trial start of this data folder stays, so a backup cannot move it.
			store.dbEinstellungen.put("es_dt", testStart);
		}
		ersetze(store.vorlagen, s.vorlagen);
		ersetze(store.spalten, s.spalten);
		ersetze(store.sortierungen, s.sortierungen);
		speichern();
	}

	private static <K, V> void ersetze(HashMap<K, V> ziel, HashMap<K, V> quelle) {
		ziel.clear();
		ziel.putAll(quelle);
	}

	/** Copies the classpath resource resourceDir + fileName into the data folder. */
	public static void kopieDatei_nach_DataVerz(Class<?> base, String resourceDir, String fileName) {
		try (InputStream in = base.getResourceAsStream(resourceDir + fileName)) {
			if (in == null) {
				System.err.println("Resource missing: " + resourceDir + fileName);
				return;
			}
			new File(TmTemplate.DATA_PFAD).mkdirs();
			Files.copy(in, new File(TmTemplate.DATA_PFAD, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e) {
			System.err.println("Resource not copied: " + e);
		}
	}

	private List<DataboxZeile> liste(int tabNr) {
		return store.tabellen.computeIfAbsent(tabNr, k -> new ArrayList<>());
	}

	/** The rows of table tabNr (live objects, in a new list), ordered by the sort of view kategorie if one is stored. */
	public synchronized DataboxTabelle getTabelle(int tabNr, int kategorie) {
		ArrayList<DataboxZeile> l = new ArrayList<>(store.tabellen.getOrDefault(tabNr, new ArrayList<>()));
		TabellenSortierung s = tabellenSortierungen.getTabellenSortierungNachTabNr(tabNr, kategorie);
		if (s != null) {
			l.sort(s.getComparator());
		}
		return new DataboxTabelle(l);
	}

	/** Appends the row to table tabNr; a row without id (0) gets a new one. */
	public synchronized void add(int tabNr, DataboxZeile zeile) {
		if (zeile.getId() == 0) {
			zeile.setId(store.nextId++);
		}
		else if (zeile.getId() >= store.nextId) {
			store.nextId = zeile.getId() + 1;
		}
		liste(tabNr).add(zeile);
		speichern();
		Databox_Combobox.tabelleGeaendert(this, tabNr);
	}

	/** Stores the changed row in place of the row with the same id; a row not in the table is ignored. */
	public synchronized void updateTabelle(int tabNr, DataboxZeile zeile) {
		List<DataboxZeile> l = liste(tabNr);
		for (int i = 0; i < l.size(); i++) {
			if (l.get(i).getId() == zeile.getId()) {
				l.set(i, zeile);
				speichern();
				Databox_Combobox.tabelleGeaendert(this, tabNr);
				return;
			}
		}
	}

	/** Removes the row with the same id. */
	public synchronized void remove(int tabNr, DataboxZeile zeile) {
		if (liste(tabNr).removeIf(z -> z.getId() == zeile.getId())) {
			speichern();
			Databox_Combobox.tabelleGeaendert(this, tabNr);
		}
	}

	public synchronized void removeAlleZeilen(int tabNr) {
		liste(tabNr).clear();
		speichern();
	}

	/** A new, never used id (the counter is stored at once). */
	public synchronized int neueId() {
		int id = store.nextId++;
		speichern();
		return id;
	}

	/** Counts one more program start on this data folder. */
	synchronized void zaehleStart() {
		store.starts++;
		speichern();
	}

	public TabellenSpalten getTabellenSpalten() {
		return tabellenSpalten;
	}

	public TabellenSortierungen getTabellenSortierungen() {
		return tabellenSortierungen;
	}

	public DataVorlagen getDataVorlagen() {
		return dataVorlagen;
	}

	public Einstellungen getEinstellungen() {
		return einstellungen;
	}

	/** The settings kept with the data ("DB" settings), a second map next to getEinstellungen(). */
	public Einstellungen getDBEinstellungen() {
		return dbEinstellungen;
	}

	public synchronized InstallationData getInstallation() {
		return new InstallationData(new Installation(store.starts));
	}
}
