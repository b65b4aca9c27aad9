/*
 * Provides static helpers that animate views in and out and give a short vibration. fadeIn and
 * fadeOut play XML animation resources and change the view's visibility only in onAnimationEnd, so
 * the view keeps its old visibility while it animates. slideUp and slideDown pair a sliding view
 * with a second view: when the slide starts they fade that second view out or in, and when it ends
 * they clear the animations on both views.
 */
package com.app.spanishdictionary.database

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import com.translate.englishtospanishdictionary.R

/**
 * The suppression covers vibrate below, which needs the VIBRATE permission declared in the
 * manifest.
 */
@SuppressLint("MissingPermission")
class ViewAnimations {
    companion object {
        /**
         * The view becomes VISIBLE only when the fade_in animation ends, so a caller that checks
         * visibility right after this call still sees the old value.
         */
        fun fadeIn(activity: Activity,view: View) {

            Log.e("view","=>${view.visibility} :: ${view.id}")

            val fadeAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in)



            fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {

                    view.visibility = View.VISIBLE


                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            view.startAnimation(fadeAnimation)
        }

        /**
         * This mirrors fadeIn. The view becomes GONE only after fade_out finishes, so it leaves
         * the layout only once it has visibly faded.
         */
        fun fadeOut(activity: Activity,view: View) {

            Log.e("view","=>${view.visibility} :: ${view.id}")
            val fadeAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out)

            view.startAnimation(fadeAnimation)

            fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {

                    view.visibility = View.GONE

                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

        }


        /**
         * The view is made VISIBLE first so the slide can be drawn. It then moves up from one
         * view-height below its place to its place over 500 ms. For example, a view 200 px tall
         * starts 200 px lower and ends at 0. If the height is still 0 because the view is not laid
         * out yet, there is no visible motion.
         */
        fun slideUp(activity: Activity,view: View,secondgone: View) {
            view.visibility = View.VISIBLE
            val animate: TranslateAnimation = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f)
            animate.duration = 500
            // fillAfter keeps the end transform, which is the view's normal position.
            // onAnimationEnd then clears it.
            animate.fillAfter = true
            view.startAnimation(animate)
            animate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // secondgone fades out while the slide runs and ends up GONE through fadeOut's
                    // listener.
                    fadeOut(activity,secondgone)
                }

                override fun onAnimationEnd(animation: Animation) {
                    view.clearAnimation()
                    secondgone.clearAnimation()

                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        /**
         * Plays the slide_down resource on view and fades second in when the slide starts. When it
         * ends, view is hidden and the animations on both views are cleared.
         */
        fun slideDown(activity: Activity,view: View,second: View) {
            val animate = AnimationUtils.loadAnimation(activity, R.anim.slide_down)
            view.startAnimation(animate)
            animate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    fadeIn(activity,second)

                }

                override fun onAnimationEnd(animation: Animation) {
                    // Hiding the view only at the end keeps it visible for the whole slide-out.
                    view.visibility = View.GONE
                    view.clearAnimation()
                    second.clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        /**
         * Vibrates for 50 ms. API 26 and above uses a one-shot VibrationEffect at default
         * amplitude, and older versions use vibrate(long).
         */
        fun vibrate(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                    VibrationEffect.createOneShot(
                        50,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(50)
            }
        }
    }
}
