/*
 * Renders each HTML string of a JSON array to a bitmap through an off-screen WebView and yields
 * the bitmaps one at a time into a sequence. Margins are added whenever any padding is non-zero.
 * invoke starts a fresh copy made by create, and each later resume re-enters invokeSuspend,
 * reloads the saved locals and moves to the next page. For each page, a FutureTask wrapping a
 * RenderedPage runs on a one-thread pool while a RenderPageTask sharing that page is posted to the
 * main looper. The result is awaited with a timeout, and pages that fail are logged and skipped.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Handler
import android.util.Log

import com.calnobex.print.PrintActivity

import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.json.JSONArray

/**
 * Suspend body of a sequence that yields one bitmap per HTML page. Each run works on a fresh copy
 * made by create, so the saved fields below belong to that run only.
 */
class PageRenderer(
    @JvmField val scale: Float,
    @JvmField val dpi: Int,
    @JvmField val paddingTop: Float,
    @JvmField val paddingRight: Float,
    @JvmField val paddingBottom: Float,
    @JvmField val paddingLeft: Float,
    @JvmField val htmlPages: JSONArray,
    @JvmField val activity: PrintActivity,
    completion: Continuation<Any?>?
) : SuspendLambdaFrame(completion), Function2<Any?, Any?, Any?> {
    /**
     * Locals are written back to these fields before every yield and read back on resume, because
     * invokeSuspend returns between pages.
     */
    @JvmField var scalePx: Int = 0
    @JvmField var paddingTopPx: Int = 0
    @JvmField var paddingRightPx: Int = 0
    @JvmField var paddingBottomPx: Int = 0
    @JvmField var paddingLeftPx: Int = 0
    @JvmField var contentWidth: Int = 0
    /**
     * Index of the page last yielded. Resuming increments it before the next page is rendered.
     */
    @JvmField var pageIndex: Int = 0
    @JvmField var pageCount: Int = 0
    /**
     * 1 means the last page was yielded without margins and 2 means with margins. Both resume the
     * same way.
     */
    @JvmField var label: Int = 0
    /**
     * Holds the YieldScope attached by create.
     */
    @JvmField var scope: Any? = null

    /**
     * Builds a fresh copy so each run starts with label 0 and empty saved fields.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as YieldScope
        return (create(completion as Continuation<Any?>?, scope) as PageRenderer).invokeSuspend(Unit)
    }

    /**
     * Copies the constructor arguments into a new instance and attaches the scope. invoke runs only
     * that copy.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val renderer = PageRenderer(
            scale,
            dpi,
            paddingTop,
            paddingRight,
            paddingBottom,
            paddingLeft,
            htmlPages,
            activity,
            completion
        )
        renderer.scope = value
        return renderer
    }

    override fun invokeSuspend(result: Any?): Any? {
        val sequenceScope = this.scope as YieldScope
        val label = this.label
        val paddingLeftPx: Int
        val paddingBottomPx: Int
        val paddingRightPx: Int
        val scalePx: Int
        val paddingTopPx: Int
        val pageCount: Int
        var pageIndex: Int
        val contentWidth: Int
        if (label != 0) {
            // Labels 1 and 2 share one resume path because only the yielded bitmap differed.
            if (label != 1 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumes after the previous page has been yielded
            pageCount = this.pageCount
            pageIndex = this.pageIndex
            contentWidth = this.contentWidth
            paddingLeftPx = this.paddingLeftPx
            paddingBottomPx = this.paddingBottomPx
            paddingRightPx = this.paddingRightPx
            paddingTopPx = this.paddingTopPx
            scalePx = this.scalePx
            ResultChecks.throwOnFailure(result)
            // Moves past the page that was yielded before the suspension.
            pageIndex++
        } else {
            ResultChecks.throwOnFailure(result)
            scalePx = PageBitmaps.toPx(dpi, scale)
            paddingTopPx = PageBitmaps.toPx(dpi, paddingTop)
            paddingRightPx = PageBitmaps.toPx(dpi, paddingRight)
            paddingBottomPx = PageBitmaps.toPx(dpi, paddingBottom)
            paddingLeftPx = PageBitmaps.toPx(dpi, paddingLeft)
            // An empty array skips the loop and returns Unit at once, giving an empty sequence.
            pageCount = htmlPages.length()
            pageIndex = 0
            // The page is rendered at the scaled width minus the side padding. For example,
            // scalePx 1000 with 50 on each side gives 900. This value is passed to the renderer
            // unchecked, even if it is zero or negative.
            contentWidth = scalePx - paddingLeftPx - paddingRightPx
        }
        while (pageIndex < pageCount) {
            val pageHtml: String = htmlPages.getString(pageIndex)
            val configurator = WebViewConfigurator()
            val content = HtmlPage()
            content.messages = ArrayList()
            content.baseUrl = "html2bitmap://android_asset/"
            content.html = pageHtml
            val renderedPage = RenderedPage()
            // Each page gets its own RenderedPage and latch, shared by the FutureTask and the
            // posted RenderPageTask.
            renderedPage.done = CountDownLatch(1)
            val task = FutureTask(renderedPage)
            // The render task runs on its own single-thread pool, which ends with the task, while
            // the page work is posted to the main looper's handler.
            Executors.newFixedThreadPool(1).apply { execute(task); shutdown() }
            val handler = Handler(activity.mainLooper)
            val renderer = WebViewPageRenderer(activity, content, contentWidth, configurator)
            handler.post(RenderPageTask(renderer, renderedPage))
            // Waits up to 15 seconds for the page to be rendered off-screen
            val bitmap: Bitmap? = try {
                // This call blocks the calling thread for up to 15 seconds while the main looper
                // does the page work.
                task.get(15L, TimeUnit.SECONDS) as Bitmap?
            } catch (e: InterruptedException) {
                Log.e("Html2Bitmap", content.messages.toString(), e)
                null
            } catch (e: TimeoutException) {
                Log.e("Html2Bitmap", content.messages.toString(), e)
                null
            } catch (e: ExecutionException) {
                Log.e("Html2Bitmap", content.messages.toString(), e)
                null
            } finally {
                // Destroying the WebView is posted to the main looper whether the render
                // succeeded, failed or timed out.
                handler.post(DestroyWebViewTask(renderer))
            }
            // A null bitmap, from a failure or a null result, skips the page without a yield. The
            // sequence can therefore hold fewer bitmaps than there are pages.
            if (bitmap != null) {
                val suspended = COROUTINE_SUSPENDED
                // With all padding zero the rendered bitmap is yielded as it is, and otherwise
                // addMargins frames it first.
                if (paddingTopPx == 0 && paddingRightPx == 0 && paddingBottomPx == 0 && paddingLeftPx == 0) {
                    // Every local is saved before the yield so the resume under label 1 can
                    // continue with the next page.
                    this.scope = sequenceScope
                    this.scalePx = scalePx
                    this.paddingTopPx = paddingTopPx
                    this.paddingRightPx = paddingRightPx
                    this.paddingBottomPx = paddingBottomPx
                    this.paddingLeftPx = paddingLeftPx
                    this.contentWidth = contentWidth
                    this.pageIndex = pageIndex
                    this.pageCount = pageCount
                    this.label = 1
                    sequenceScope.yield(this, bitmap)
                    return suspended
                }
                val framed = PageBitmaps.addMargins(bitmap, paddingTopPx, paddingRightPx, paddingBottomPx, paddingLeftPx)
                // The same saving is done under label 2 before yielding the framed bitmap.
                this.scope = sequenceScope
                this.scalePx = scalePx
                this.paddingTopPx = paddingTopPx
                this.paddingRightPx = paddingRightPx
                this.paddingBottomPx = paddingBottomPx
                this.paddingLeftPx = paddingLeftPx
                this.contentWidth = contentWidth
                this.pageIndex = pageIndex
                this.pageCount = pageCount
                this.label = 2
                sequenceScope.yield(this, framed)
                return suspended
            }
            pageIndex++
        }
        // Reached once every page has been handled, which ends the sequence.
        return Unit
    }
}
