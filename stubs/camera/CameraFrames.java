// Stand-in for the device camera, not a camera driver: a frame source that "sees" the
// picture it is pointed at (a Bitmap) and feeds it, as a camera preview does, as frames of
// luminance (Y plane) bytes to its callback on its own thread, ten a second, until closed. Pointed at nothing,
// it sees nothing and feeds no frames.
package camera;

import android.graphics.Bitmap;

public class CameraFrames implements Runnable {
	public interface FrameCallback {
		void onFrame(byte[] luminance, int width, int height);
	}

	private static volatile Bitmap picture;
	private final FrameCallback callback;
	private volatile boolean open = true;

	private CameraFrames(FrameCallback callback) {
		this.callback = callback;
	}

	public static void pointAt(Bitmap bitmap) {
		picture = bitmap;
	}

	public static CameraFrames open(FrameCallback callback) {
		CameraFrames camera = new CameraFrames(callback);
		Thread thread = new Thread(camera, "camera-frames");
		thread.setDaemon(true);
		thread.start();
		return camera;
	}

	public void close() {
		open = false;
	}

	@Override
	public void run() {
		while (open) {
			Bitmap seen = picture;
			if (seen != null) {
				int width = seen.getWidth(), height = seen.getHeight();
				int[] pixels = new int[width * height];
				seen.getPixels(pixels, 0, width, 0, 0, width, height);
				byte[] luminance = new byte[width * height];
				for (int i = 0; i < pixels.length; i++) {
					int pixel = pixels[i];
					luminance[i] = (byte) ((((pixel >> 16) & 0xff) * 299 + ((pixel >> 8) & 0xff) * 587 + (pixel & 0xff) * 114) / 1000);
				}
				if (open) callback.onFrame(luminance, width, height);
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
