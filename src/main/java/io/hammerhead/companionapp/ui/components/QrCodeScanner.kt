/*
 * Shows a live back-camera preview through CameraX and passes each decoded QR string to onQrCode.
 * The factory builds a PreviewView, a Preview use case that feeds it, and an ImageAnalysis use
 * case that keeps only the latest frame. QrCodeAnalyzer runs on that analysis use case on a single
 * background thread, and both use cases are bound to the composition's lifecycle owner.
 */
package io.hammerhead.companionapp.ui.components

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import io.hammerhead.companionapp.utils.QrCodeAnalyzer
import java.util.concurrent.Executors
import timber.log.Timber

@Composable
fun QrCodeScanner(
    modifier: Modifier = Modifier,
    onQrCode: (String) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The analyzer calls this delegate instead of onQrCode, so the pipeline built once in the
    // factory still calls the latest lambda after recomposition.
    val currentOnQrCode by rememberUpdatedState(newValue = onQrCode)
    // One executor per composition, so analysis frames are processed one at a time off the main
    // thread.
    val executor = remember { Executors.newSingleThreadExecutor() }
    // Shutting the executor down on disposal ends the analyzer thread when the scanner leaves
    // composition.
    DisposableEffect(executor) { onDispose { executor.shutdown() } }

    AndroidView(
        modifier = modifier.clipToBounds(),
        factory = { context ->
            val previewView = PreviewView(context).apply {
                scaleType = PreviewView.ScaleType.FILL_CENTER
                // COMPATIBLE uses a TextureView, which follows Compose clipping such as
                // clipToBounds.
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            }
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            val preview = Preview.Builder()
                .build()
                .apply { setSurfaceProvider(previewView.surfaceProvider) }
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            imageAnalysis.setAnalyzer(executor, QrCodeAnalyzer { qrCode ->
                qrCode?.let { currentOnQrCode(it) }
            })
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            try {
                // get() blocks the factory's thread until the provider future completes.
                val cameraProvider = cameraProviderFuture.get()
                cameraProvider.unbindAll() // Unbind all use cases before rebinding
                cameraProvider.bindToLifecycle(
                    lifecycleOwner, cameraSelector, preview, imageAnalysis
                )
            } catch (exc: Exception) {
                // Binding failures are only logged, so the preview view is still returned and
                // stays blank.
                Timber.e(exc, "Use case binding failed")
            }
            previewView
        }
    )
}
