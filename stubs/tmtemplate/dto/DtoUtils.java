// Stand-in for the in-house framework class tmtemplate.dto.DtoUtils: the temporary folders of the data folder.
package tmtemplate.dto;

import java.io.File;

import tmtemplate.TmTemplate;

public class DtoUtils {

	/** Creates (if needed) DATA_PFAD/tmp/name and returns its path; it lies two levels below DATA_PFAD. */
	public static String createTmpDir(String name) {
		File d = new File(new File(TmTemplate.DATA_PFAD, "tmp"), name);
		d.mkdirs();
		return d.getAbsolutePath();
	}
}
