/*
 * Scans CameraX frames for QR codes with ML Kit and reports the first URL payload in each frame.
 * analyze wraps each frame with its rotation, hands it to the scanner and passes the result to
 * onQrCode on success. Every finished scan, successful or failed, schedules the frame's close on a
 * background coroutine, padded so the frame stays open at least 100 ms, which caps how fast frames
 * are analysed.
 */
package io.hammerhead.companionapp.utils

import android.graphics.Matrix
import android.util.Size

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QrCodeAnalyzer(private val onQrCode: (String?) -> Unit) : ImageAnalysis.Analyzer {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val barcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    )

    override fun getDefaultTargetResolution(): Size? {
        return null
    }

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        val startTime = System.currentTimeMillis()

        val mediaImage = image.image ?: return
        val rotationDegrees = image.imageInfo.rotationDegrees

        val inputImage = InputImage.fromMediaImage(mediaImage, rotationDegrees)

        val task: Task<List<Barcode>> = barcodeScanner.process(inputImage)
        task.addOnSuccessListener(OnSuccessListener { barcodes ->
            val code = barcodes.firstNotNullOfOrNull { barcode -> barcode.url?.url }
            onQrCode(code)
        })
        // A failed scan prints the trace and never calls onQrCode.
        task.addOnFailureListener { exception -> exception.printStackTrace() }

        task.addOnCompleteListener {
            scope.launch {
                // Keep each frame open for at least 100 ms to limit the analysis rate
                delay(100 - (System.currentTimeMillis() - startTime).coerceAtLeast(0))
                image.close()
            }
        }
    }

    override fun updateTransform(matrix: Matrix?) {
    }

    override fun getTargetCoordinateSystem(): Int {
        return ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL
    }
}
