package common.util.io;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files out of the application's assets; init() must be called first.
 */
public final class FileCopier {
	private static AssetManager assets;

	public static void init(Context context) {
		assets = context.getApplicationContext().getAssets();
	}

	/** Copies each file of the assets' folder into the directory, which must exist. */
	public static void copyAssets(String folder, String directory) throws IOException {
		byte[] buffer = new byte[8192];
		for (String name : assets.list(folder)) {
			try (InputStream in = assets.open(folder + "/" + name);
					OutputStream out = new FileOutputStream(directory + "/" + name)) {
				for (int count = in.read(buffer); count > 0; count = in.read(buffer)) {
					out.write(buffer, 0, count);
				}
			}
		}
	}
}
