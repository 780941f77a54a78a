/*
 * Declares decryptClass, which turns a ParseObject into a T.
 */
package com.talronia.models;

import com.parse.ParseObject;

public interface ParseModelInterface<T> {
	T decryptClass(ParseObject obj);
}
