/*
 * Builds a full-screen image slider for the home screen. The layout is inflated, a ViewFlipper is
 * sized to the display's pixel dimensions, and one ImageView is added for each drawable, in array
 * order. The flipper gets a flip interval plus slide-in-from-right and slide-out-to-left
 * animations. Two radio buttons jump straight to child 0 or child 1. The other two animation
 * builders produce the mirrored motion, entering from the left and leaving to the right.
 */
package com.mellarex.Home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.ViewFlipper

import androidx.fragment.app.Fragment

import com.mellarex.R

/**
 * Home screen showing an image slider selectable with two radio buttons.
 */
class HomeFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vFlipper: ViewFlipper
    /**
     * Index of the slide last picked with a radio button: 0 for a, 1 for b.
     */
    private var posicion = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val vista= inflater.inflate(R.layout.fragment_home, container, false)

        val rbA = vista.findViewById<RadioButton>(R.id.a)
        val rbB = vista.findViewById<RadioButton>(R.id.b)
        vFlipper = vista.findViewById(R.id.vFlipper)
        val widthp = resources.displayMetrics.widthPixels
        val heightp = resources.displayMetrics.heightPixels
        // The size comes from the whole display, e.g. 1080×2340 px, not from the container's size.
        vFlipper.layoutParams.width= widthp
        vFlipper.layoutParams.height= heightp
        // Array order sets the child indices: asmx6 becomes child 0 and asmx5 child 1, which the
        // radio buttons rely on.
        val images = arrayOf(R.drawable.asmx6, R.drawable.asmx5)

        /** add each image to the flipper */
        for (i in images.indices) {
            // requireContext() does not throw here because onCreateView runs while the fragment is
            // attached.
            val imageView = ImageView(requireContext())
            imageView.setImageResource(images[i])
            vFlipper.addView(imageView)
        }
        /** the time in each slider */
        vFlipper.flipInterval = 3000
        /** animations used when a slide enters and leaves */
        vFlipper.inAnimation = inFromRightAnimation()
        // On each change of child, both animations run together: the new slide comes in as the old
        // one leaves, each taking 700 ms.
        vFlipper.outAnimation = outToLeftAnimation()

        // Matches the flipper's starting child 0; setting isChecked in code does not fire the
        // click listeners.
        rbA.isChecked =true
        rbA.setOnClickListener {
            /** the sliders posicion is zero */
            vFlipper.displayedChild=0
            posicion=0
        }
        rbB.setOnClickListener{
            /** the sliders posicion is one */
            vFlipper.displayedChild=1
            posicion=1
        }

        return vista
    }

    private fun inFromRightAnimation(): Animation {
        // The slide starts one parent width to the right. For a 1080 px parent it moves from 1080
        // px to 0 in 700 ms, beside the slide leaving to the left.
        val inFromRight = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, +0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        )
        inFromRight.duration = 700
        // Starts slowly and speeds up, so the slide moves fastest near the end of its 700 ms.
        inFromRight.interpolator = AccelerateInterpolator()
        return inFromRight
    }

    /**
     * Moves from 0 to minus one parent width, e.g. 0 to -1080 px, while the next slide enters from
     * the right.
     */
    private fun outToLeftAnimation(): Animation {
        val outToLeft = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        )
        outToLeft.duration = 700
        outToLeft.interpolator = AccelerateInterpolator()
        return outToLeft
    }

    /**
     * Starts one parent width to the left and ends at 0, the reverse direction of
     * inFromRightAnimation.
     */
    private fun inFromLeftAnimation(): Animation {
        val inFromLeft = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, +0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        )
        inFromLeft.duration = 700
        inFromLeft.interpolator = AccelerateInterpolator()
        return inFromLeft
    }

    /**
     * Moves from 0 to plus one parent width, e.g. 0 to 1080 px.
     */
    private fun outToRightAnimation(): Animation {
        val outtoRight = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, +1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        )
        outtoRight.duration = 700
        outtoRight.interpolator = AccelerateInterpolator()
        return outtoRight
    }

}
