package com.yuntongxun.ecdemo.common.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Voice files are AMR: "#!AMR\n", then 20 ms frames, each a header byte whose bits 3-6 give the
 * frame type, and the frame's bytes.
 */
public final class VoiceUtil {
    private static final String AMR_HEADER = "#!AMR\n";
    private static final int[] FRAME_BYTES = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};

    public static String buildFileName(String name) {
        return name + ".amr";
    }

    /** Seconds of the voice file, rounded; 0 when it cannot be read. */
    public static int getDuration(String path) {
        byte[] data;
        try {
            data = read(path);
        } catch (IOException e) {
            return 0;
        }
        if (!new String(data, 0, Math.min(data.length, AMR_HEADER.length())).equals(AMR_HEADER)) {
            return 0;
        }
        int frames = 0;
        int i = AMR_HEADER.length();
        while (i < data.length) {
            i += 1 + FRAME_BYTES[(data[i] >> 3) & 0x0F];
            if (i <= data.length) {
                frames++;
            }
        }
        return (frames * 20 + 500) / 1000;
    }

    private static byte[] read(String path) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(path));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
