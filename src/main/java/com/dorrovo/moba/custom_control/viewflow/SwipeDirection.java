/*
 * The two horizontal directions of a swipe: left and right.
 */
package com.dorrovo.moba.custom_control.viewflow;

enum SwipeDirection {

	LEFT, RIGHT
}
