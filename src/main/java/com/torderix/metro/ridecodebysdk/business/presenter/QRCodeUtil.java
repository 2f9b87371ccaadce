/*
 * Turns raw bytes or text into QR and CODE_128 bitmaps with ZXing, and either returns the bitmap
 * or saves it as a JPEG through writeJpeg. Each generator encodes to a BitMatrix, copies it row by
 * row into an int pixel array indexed y * width + x, and builds a Bitmap from that array. The
 * file-writing variants may crop blank borders with deleteWhite and overlay a logo with addLogo,
 * then recycle the bitmap and return a status string. The methods share no state apart from the
 * BLACK constant.
 */
package com.torderix.metro.ridecodebysdk.business.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.widget.Toast;

import com.torderix.metro.logger.Logger;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;

public class QRCodeUtil {

    private final static int BLACK = 0xff000000;

    /**
     * @param content     二维码内容
     * @param widthPix    二维码宽度
     * @param heightPix   二维码高度
     * @param picFile     二维码图片
     */
    public static String createQrImageWithbytes(final byte[] content, int widthPix, int heightPix, final String picFile) {

        // Returns "true" when the JPEG was written and one of two error texts when writeJpeg
        // returns false. Any exception, from encoding or from opening picFile, returns an empty
        // string.
        String result;
        try {
            // Decoding the bytes as ISO-8859-1 maps each byte value 0-255 to exactly one char, and
            // the matching CHARACTER_SET hint makes ZXing encode those chars back to the same
            // bytes, so binary content reaches the code unchanged.
            Bitmap codeBitmap;

            // 生成二维矩阵
            BitMatrix matrix = new MultiFormatWriter().encode(new String(content, "ISO-8859-1"), BarcodeFormat.QR_CODE, widthPix, heightPix, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "ISO-8859-1"));

            // 画矩阵到图片
            int width = widthPix;
            int height = heightPix;
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) pixels[y * width + x] = 0;
                    else pixels[y * width + x] = 0xffffffff;
                }
            }
            // RGB_565 stores no alpha, so the 0 written for dark modules shows as black and
            // 0xffffffff as white.
            codeBitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);

            boolean written = writeJpeg(codeBitmap, picFile);

            if (codeBitmap != null && !codeBitmap.isRecycled()) {
                codeBitmap.recycle();
            }

            if (written) {
                result = "true";
            }
            else {
                if (codeBitmap == null) {
                    result = "bitmap创建失败";
                }
                else {
                    result = "bitmap 写入文件出错";
                }
            }
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * @param content     二维码内容
     * @param widthPix    二维码宽度
     * @param heightPix   二维码高度
     * @param picFile     二维码图片
     */
    public static String createQrImageWithbytesNew(final byte[] content, int widthPix, int heightPix, final String picFile) {
        String result;
        try {
            Bitmap codeBitmap;

            // 生成二维矩阵
            BitMatrix matrix = new MultiFormatWriter().encode(new String(content, "ISO-8859-1"), BarcodeFormat.QR_CODE, widthPix, heightPix, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "ISO-8859-1"));
            // Cropping to the dark modules shrinks the matrix, so width and height below come from
            // the cropped matrix and not from the request. For example, a 300 x 300 request whose
            // code covers 260 x 260 pixels gives a 260 x 260 matrix.
            matrix =  deleteWhite(matrix);//删除白边
            // 画矩阵到图片
            int width = matrix.getWidth();
            int height = matrix.getHeight();


            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) pixels[y * width + x] = 0;
                    else pixels[y * width + x] = 0xffffffff;
                }
            }
            codeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            codeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            Bitmap resizeImage = resizeImage(codeBitmap, widthPix, heightPix);


            Logger.d("QRCodeUtil", QRCodeUtil.class.getName(), "createQrImageWithbytesNew", "resizeImage-->" + resizeImage.getWidth() + " " + resizeImage.getHeight());
            boolean written = writeJpeg(codeBitmap, picFile);

            if (codeBitmap != null && !codeBitmap.isRecycled()) {
                codeBitmap.recycle();
            }

            if (written) {
                result = "true";
            }
            else {
                if (codeBitmap == null) {
                    result = "bitmap创建失败";
                }
                else {
                    result = "bitmap 写入文件出错";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Scales each axis on its own, so the aspect ratio changes when w:h differs from the source.
     * For example, a 260 x 260 bitmap resized to 300 x 200 gets factors of about 1.154 and 0.769.
     * The filter flag smooths the scaled result.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight);// 长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true);
    }

    /**
     * 从指定的二维码bitmap中按矩阵的有效区域截取一个方形的bitmap。
     * @param matrix    刚生成的二维码矩阵
     * @param temBitmap 二维码图片
     * @return  截取后的图片，截取不成立时返回原图
     */
    private static Bitmap createCenterBitmap(BitMatrix matrix, Bitmap temBitmap) {
        // Crops a square that starts at the first dark pixel, with a side equal to the larger
        // horizontal or vertical distance to the last dark pixel. For example, corners (10, 12)
        // and (90, 88) give an 80 x 80 crop from (10, 12). The original bitmap comes back when the
        // code starts at x or y 0, when the corners are not strictly ordered, or when the crop
        // throws.
        try {
            int[] topLeft = matrix.getTopLeftOnBit();
            int[] bottomRight = matrix.getBottomRightOnBit();
            int startX = topLeft[0];
            int startY = topLeft[1];
            int endX = bottomRight[0];
            int endY = bottomRight[1];

            if (startX > 0 && startY > 0 && startX < endX && startY < endY) {
                int size = Math.max(endX - startX, endY - startY);
                return Bitmap.createBitmap(temBitmap, startX, startY, size, size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temBitmap;
    }

    /**
     * 生成二维码
     * @param msg 二维码内容
     * @param widthPix 宽度
     * @param heightPix 高度
     * @param logoBm 中间一个图片
     * @param picFile 二维码图片的缓存文件绝对路径
     */
    public static String createQRImageWithMsg(String msg, int widthPix, int heightPix, Bitmap logoBm, String picFile) {
        // Returns "false" for a null or empty msg and "true" on success. It returns an error text
        // when writeJpeg returns false, and the exception message for WriterException or
        // IOException. Other exceptions propagate to the caller.
        String result;
        try {
            if (msg == null || "".equals(msg)) {
                return "false";
            }
            Hashtable<EncodeHintType,Object> map = new Hashtable<EncodeHintType,Object>();
            // 字符转码格式
            map.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //指定纠错等级
            map.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            //设置页边距
            map.put(EncodeHintType.MARGIN, 2);
            // 生成二维矩阵
            BitMatrix matrix = new QRCodeWriter().encode(msg, BarcodeFormat.QR_CODE, widthPix, heightPix, map);
            // The margin of 2 set above is cut away here, and the bitmap stays at the cropped size
            // rather than widthPix by heightPix.
            matrix = deleteWhite(matrix);//删除白边
            // 画矩阵到图片
            int width = matrix.getWidth();
            int height = matrix.getHeight();


            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = BLACK;
                    }
                    else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap codeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            codeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            // When addLogo returns a new bitmap, the plain code bitmap and the caller's logoBm are
            // both recycled, so logoBm is unusable afterwards. If addLogo fails it returns null,
            // which is still different from codeBitmap, so both are recycled, writeJpeg returns
            // false and the result is "bitmap创建失败". A zero-sized logo returns codeBitmap itself,
            // and then nothing is recycled.
            if (logoBm != null) {
                Bitmap bitmap = addLogo(codeBitmap, logoBm);
                if (bitmap != codeBitmap) {
                    //释放无用的bitmap内存
                   codeBitmap.recycle();
                   logoBm.recycle();
                }
                codeBitmap = bitmap;
            }

            boolean written = writeJpeg(codeBitmap, picFile);

            if (codeBitmap != null && !codeBitmap.isRecycled()) {
                codeBitmap.recycle();
            }

            if (written) {
                result = "true";
            }
            else {
                if (codeBitmap == null) {
                    result = "bitmap创建失败";
                }
                else {
                    result = "bitmap 写入文件出错";
                }
            }
        } catch (WriterException | IOException e) {
            result = e.getMessage();
        }
        return result;
    }


    /**
     * Builds a QR bitmap from UTF-8 text at the matrix's own dimensions. No margin hint is passed,
     * so ZXing's default quiet zone stays in the image, and a WriterException reaches the caller.
     */
    public static Bitmap createQRCode(String content,int widthPix) throws WriterException {
        Map<EncodeHintType, String> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //生成二维码
        BitMatrix matrix = new MultiFormatWriter().encode(content,
                BarcodeFormat.QR_CODE, widthPix, widthPix, hints);
        //二维码的宽
        int width = matrix.getWidth();
        //二维码的高
        int height = matrix.getHeight();
        //二维码的像素数
        int[] data = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pos = y * width + x;
                // Only dark modules are written. The other entries keep the array default 0, which
                // in ARGB_8888 is fully transparent.
                if (matrix.get(x, y)) {
                    data[pos] = BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(data, 0, width, 0, 0, width, height);
        return bitmap;

    }


    /**
     * Returns null for a null or zero-sized code bitmap or a drawing failure. It returns the code
     * bitmap itself for a null or zero-sized logo, and otherwise a new ARGB_8888 image with the
     * logo centred on the code.
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }
        //获取图片的宽高
        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        if (qrWidth == 0 || qrHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return qrBitmap;
        }
        //logo大小为二维码整体大小的1/7
        float scaleFactor = qrWidth * 1.0f / 7 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // The scale is applied after the code is drawn, so only the logo shrinks. The logo
            // drawn at (qrWidth - logoWidth) / 2 is centred on qrWidth / 2, which the pivot keeps
            // fixed: with the numbers above, x 125-225 maps to 150-200.
            canvas.scale(scaleFactor, scaleFactor, qrWidth / 2, qrHeight / 2);
            canvas.drawBitmap(logoBitmap, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }

    /**
     * 生成条形码
     */
    public static Bitmap CreateOneDCode(Context context, String msg) throws WriterException {
        // Shows a toast and returns null if msg holds any char from U+4E00 up to, but not
        // including, U+9EAF. Otherwise it encodes msg as CODE_128 at a requested 500 x 200, with
        // light areas left transparent as in createQRCode. A null msg throws at msg.length().
        int length = msg.length();
        for (int i = 0;i < length; i++){
            char c = msg.charAt(i);
            if('\u4e00' <=c && c<'\u9eaf'){
                Toast.makeText(context, "生成条形码的时刻不能是中文", Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        // 生成一维条码
        BitMatrix matrix = new MultiFormatWriter().encode(msg,
                BarcodeFormat.CODE_128, 500, 200);

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // 二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;

    }


    /*
     * 删除白边
     * */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        // Copies the bounding box of the dark modules, which getEnclosingRectangle gives as left,
        // top, width, height, into a new matrix at the origin. For example, [20, 20, 260, 260]
        // yields a 260 x 260 matrix whose (0, 0) is source (20, 20).
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2];
        int resHeight = rec[3];

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }


    /**
     * Writes bitmap to picFile as a full-quality JPEG and closes the file; false for a null bitmap
     * or a failed compress.
     */
    private static boolean writeJpeg(Bitmap bitmap, String picFile) throws IOException {
        // FileOutputStream creates or truncates picFile, and its IOException reaches the caller.
        // The finally block closes the stream even when compress throws.
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = new FileOutputStream(picFile);
        try {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }
}
