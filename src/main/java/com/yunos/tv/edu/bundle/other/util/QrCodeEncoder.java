/*
 * Renders a string as a square QR code bitmap with ZXing. The string is encoded into a BitMatrix,
 * and each module is then copied into a black or white ARGB pixel.
 */
package com.yunos.tv.edu.bundle.other.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 生成二维码
 */
public class QrCodeEncoder {

	public static Bitmap encodeQrCode(String url, int width) throws WriterException {
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		// 内容所使用字符集编码
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// The quiet zone is set to one module, so more of the requested width goes to the code
		// itself.
		hints.put(EncodeHintType.MARGIN,  1);
		// 指定纠错等级，纠错级别（L 7%、M 15%、Q 25%、H 30%）
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		// ZXing can return a matrix larger than width when the content needs more modules, so the
		// loops below use the matrix's own width and height.
		BitMatrix bitMatrix = new MultiFormatWriter().encode(url, barCodeFormat,
				width, width, hints);

		int w = bitMatrix.getWidth();
		int h = bitMatrix.getHeight();
		int[] data = new int[w * h];
		// Pixels are stored row by row: x=2, y=1 in a 10-wide matrix lands at index 12.
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				if (bitMatrix.get(x, y))
					data[y * w + x] = Color.BLACK;

				else
					data[y * w + x] = Color.WHITE;
			}
		}
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bmp.setPixels(data, 0, w, 0, 0, w, h);
		
		return bmp;
	}

	private static final BarcodeFormat barCodeFormat = BarcodeFormat.QR_CODE;

}
