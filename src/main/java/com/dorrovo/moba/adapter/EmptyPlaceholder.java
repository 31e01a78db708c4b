/*
 * Package-private class with no members, state or behaviour.
 */
package com.dorrovo.moba.adapter;

class EmptyPlaceholder {

}
