/*
 * Turns touches on a RecyclerView into item click and long-click callbacks. A GestureDetector
 * classifies each touch. A tap makes onInterceptTouchEvent report onItemClick for the child under
 * the finger, and a long press calls onLongItemClick from inside the detector. The RecyclerView
 * passed to the three-argument constructor is captured for finding the pressed child.
 */
package com.academy.bajaj.LMS.Common;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener mListener;
    GestureDetector mGestureDetector;

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
        void onLongItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, final OnItemClickListener mListener){
        this.mListener = mListener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true here makes the detector report a tap, which is the signal
            // onInterceptTouchEvent waits for.
            @Override public boolean onSingleTapUp(MotionEvent e){
                return  true;
            }

            @Override public void onLongPress(MotionEvent e){
                // If no child lies under the press point, no callback is made.
                View childView = recyclerView.findChildViewUnder(e.getX(),e.getY());
                if(childView != null && mListener != null){
                    // Retry once if the view hierarchy was changing; a second failure is ignored
                    try {
                        // If the row is being removed, getChildAdapterPosition returns
                        // RecyclerView.NO_POSITION (-1), and that value is passed on.
                        mListener.onLongItemClick(childView, recyclerView.getChildAdapterPosition(childView));
                    } catch (NullPointerException | IndexOutOfBoundsException uiProblemCaughtInTheHierarchy) {
                        try {
                            mListener.onLongItemClick(childView, recyclerView.getChildAdapterPosition(childView));
                        } catch (NullPointerException | IndexOutOfBoundsException ignored){
                        }

                    }
                }
            }
        });
    }


    public RecyclerItemClickListener(Context context, final OnItemClickListener mListener) {

    }

    @Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e){
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only while a child is under the touch and a listener exists.
        // Returning true takes the event away from the child, so the child does not also handle
        // the tap.
        if(childView != null && mListener != null && mGestureDetector.onTouchEvent(e)){
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            return true;
        }
        return false;
    }

    /**
     * All handling happens in onInterceptTouchEvent, so nothing is needed here.
     */
    @Override public void onTouchEvent(RecyclerView view, MotionEvent e){

    }

    @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept){

    }

}
