/*
 * Lets the user pick or shoot a background image, crops it, caches it and shows it. All paths sit
 * in one folder under external storage; getBackgroundPath creates that folder, while
 * getHeadPhotoDir only builds its path. The pick dialogs pass work to TakePhoto with crop options
 * from CropOptionsUitls, and the album and camera intent helpers offset the caller's request code.
 * setBgImage first shows the cached bg.jpg, then replaces it with either the default drawable or
 * the user's remote image; loadImage writes each downloaded image back to bg.jpg for the next
 * call.
 */
package com.telvovel.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jph.takephoto.app.TakePhoto;
import com.telvovel.android.R;
import com.telvovel.android.dialog.ActionSheetDialog;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.socks.library.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 背景图片选择、裁剪与缓存的工具类
 */
public class BgImageUtils {
	/** 请求识别码 */
	public static final int REQUEST_CODE_FROM_CAMERA = 0x0400;
	/**
	 * Added to a caller's request code so results can be told apart, e.g. caller code 1 gives
	 * 0x1001 for the album and 0x0401 for the camera.
	 */
	public static final int REQUEST_CODE_FROM_ALBUM = 0x1000;
	public static final int REQUEST_CODE_CROP_IMAGE = 0x4000;
	/**
	 * Same folder as HEADPHOTO_PATH, so the cache, raw, temp and wallpaper files all share one
	 * directory.
	 */
	private static final String CACHE_BACKGROUND_DIR = "/telvovel/BgImage/";
	private static final String CACHE_BACKGROUND = "bg.jpg";
	private static final String WALLPAPER = "wallpaper.jpg";

	/**
	 * 图片名称
	 */
	public static final String HEADPHOTO_NAME_RAW = "_raw.jpg";//原始图片
	public static final String HEADPHOTO_NAME_TEMP = "_temp.jpg";//临时图片

	/**
	 * 存储图片的根目录
	 */
	public static final String HEADPHOTO_PATH = "/telvovel/BgImage/";

	/**
	 * 读取照片的旋转角度
	 *
	 * @param path 路径
	 * @return 旋转角度
	 */
	public static int readPictureDegree(String path) {
		// Stays 0 when the EXIF data cannot be read or holds any orientation other than the three
		// rotations, such as a mirrored one.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 判断目录是否存在，不存在则创建目录
	 */
	public static void makeRootDirectory(String filePath) {
		// Errors are swallowed and nothing is returned, so the directory may still be missing
		// afterwards.
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				file.mkdirs();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 将图片按照某个角度进行旋转
	 *
	 * @param angle  倾斜角度
	 * @param bitmap 图片
	 * @return 旋转后的图片
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		// Rotating by a matrix lets createBitmap size the new bitmap to fit, so 90 degrees turns a
		// 400x300 bitmap into 300x400.
		matrix.postRotate(angle);
		// 旋转图片 动作
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * 获取保存图片的目录
	 *
	 * @return 保存图片的路径
	 */
	public static String getHeadPhotoDir() {
		// Only the removed state gives null; other states, such as unmounted, still produce a
		// path.
		if (Environment.MEDIA_REMOVED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		// Ends with a slash and is not created here, so callers that write files must first call
		// makeRootDirectory.
		String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + HEADPHOTO_PATH;
		KLog.d("getHeadPhotoDir", dir);
		return dir;
	}

	/**
	 * 获取背景图片的路径
	 *
	 * @return 背景图片路径
	 */
	public static String getBackgroundPath() {
		if (Environment.MEDIA_REMOVED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + CACHE_BACKGROUND_DIR;
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		dir += CACHE_BACKGROUND;
		KLog.e("getBackground: ",dir);
		return dir;
	}

	public static File getHeadPhotoFileTemp() {
		// The directory ends in a slash, so the file is named "_temp.jpg"; if the directory is
		// null the path becomes the relative "null_temp.jpg".
		return new File(getHeadPhotoDir() + HEADPHOTO_NAME_TEMP);
	}

	/**
	 * 获取raw图片
	 *
	 * @return
	 */
	public static File getHeadPhotoFileRaw() {
		return new File(getHeadPhotoDir() + HEADPHOTO_NAME_RAW);
	}


	public static File getWallPaperFile() {
		return new File(getHeadPhotoDir() + WALLPAPER);
	}

	/**
	 * 裁剪图片的方法
	 *
	 * @param fragment
	 * @param uri      图片的地址
	 */
	public static void startImageAction(Fragment fragment, Uri uri, int outputX, int outputY, int requestCode,
										boolean isCrop) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		KLog.d("startImageAction", true);
			// aspectX aspectY 是宽高的比例，这里设置的是 10:7
			intent.putExtra("aspectX", 10);
			intent.putExtra("aspectY", 7);
			intent.putExtra("scale", true);
		// The crop result always goes to the raw file whatever uri is given, and it returns to the
		// fragment under requestCode.
		intent.putExtra("output", Uri.fromFile(getHeadPhotoFileRaw()));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * 显示选择对话框
	 */
	public static void showImagePickDialog(final Fragment fragment, final TakePhoto takePhoto) {
		// Both items crop into the shared raw-file URI. Back cannot cancel the sheet, but a tap
		// outside closes it.
		new ActionSheetDialog(fragment.getActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(true)
				.addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
						which -> takePhoto.onPickFromDocumentsWithCrop(CropOptionsUitls.imageUri, CropOptionsUitls.getCropOptions()))
				.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
						which -> takePhoto.onPickFromCaptureWithCrop(CropOptionsUitls.imageUri, CropOptionsUitls.getCropOptions()))
				.show();
	}

	/**
	 * 显示多图选的对话框
	 *
	 * @param fragment
	 */
	public static void showImagePickDialog(final Activity fragment, final TakePhoto takePhoto, String path, int pickNum) {
		// The album item picks up to pickNum images without cropping; the camera item crops into
		// "<path>.jpg" in the image folder.
		new ActionSheetDialog(fragment).builder().setCancelable(false).setCanceledOnTouchOutside(true)
				.addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
						which -> takePhoto.onPickMultiple(pickNum))
				.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
						which -> takePhoto.onPickFromCaptureWithCrop(CropOptionsUitls.getImageUri(path), CropOptionsUitls.getCropOptions()))
				.show();
	}

	/**
	 * 从相册中取图片
	 */
	private static void pickImageFromAlbum(Fragment fragment, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		// The result comes back as requestCode plus REQUEST_CODE_FROM_ALBUM, so onActivityResult
		// must subtract that offset.
		fragment.startActivityForResult(intent, requestCode + REQUEST_CODE_FROM_ALBUM);
	}

	/**
	 * 拍照取图片，保存到临时图片文件
	 */
	private static void pickImageFromCamera(Fragment fragment, int requestCode) {
		// 确保图片目录存在
		makeRootDirectory(getHeadPhotoDir());
		// The photo is written to the temp file, not returned in the result intent.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(getHeadPhotoFileTemp()));
		intent.putExtra("orientation", 0);
		fragment.startActivityForResult(intent, requestCode + REQUEST_CODE_FROM_CAMERA);
	}

	public static void saveCutBitmapForCache(Context cxt, Bitmap bmp) {
		// If storage is removed the path is null and new File throws NullPointerException, which
		// happens outside the try.
		File file = new File(BgImageUtils.getBackgroundPath());
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// Overwrites the previous cache at JPEG quality 85.
			bmp.compress(Bitmap.CompressFormat.JPEG, 85, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setBgImage(final ImageView imageView, final Activity activity) {
		File file = new File(BgImageUtils.getBackgroundPath());
		// Shows the last cached image at once, before the checks below replace it.
		if (file.exists()) {
			Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
			imageView.setImageBitmap(bmp);
		}

		String bg = UserInfo.instance().getBackgroundImage(imageView.getContext());
		// A null, empty or bare base URL means no custom background, so the default drawable
		// replaces even the cached image.
		if (bg == null || bg.equals("") || bg.equals("http://img.app.example/bgimg/")) {
			imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.my_default_bg));
		} else {
			loadImage(imageView, bg, activity);
		}
	}

	private static void loadImage(final ImageView imageView, final String bg, final Activity activity) {
		// The timestamp query and disabled caches force a fresh download each call; my_bg shows
		// while loading and on error, and a success is both shown and cached to bg.jpg.
		Glide.with(activity).load(bg + "?" + System.currentTimeMillis()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.drawable.my_bg).placeholder(R.drawable.my_bg).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
				imageView.setImageBitmap(resource);
				saveCutBitmapForCache(activity, resource);
			}
		});
	}


}
