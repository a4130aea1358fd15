/*
 * Presents a native vector of ints as a java.util.List: size, get, set, clear and removeRange go
 * straight to native code, while AbstractList builds iteration and the other operations on top of
 * them. add is not overridden, so adding through the List interface throws
 * UnsupportedOperationException, and push_back is the way to append.
 */
package model.playernative.gotcha;

import java.util.AbstractList;
import java.util.Collection;

public class GLongVector extends AbstractList {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GLongVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GLongVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				GotchaJNI.delete_GLongVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Creates a new native vector that this wrapper owns and fills it from the collection.
	 */
	GLongVector(Collection collection) {
		// Reserving the collection's size first lets the pushes that follow fill the vector
		// without regrowing; a null element fails on unboxing.
		this();
		reserve(collection.size());
		for (Integer contained : (Collection<Integer>) collection)
			this.push_back(contained);
	}

	public GLongVector() {
		this(GotchaJNI.new_GLongVector__SWIG_0(), true);
	}

	public GLongVector(long n) {
		this(GotchaJNI.new_GLongVector__SWIG_1(n), true);
	}

	/**
	 * Builds a separate native copy of other's contents, owned by this wrapper.
	 */
	public GLongVector(GLongVector other) {
		this(GotchaJNI.new_GLongVector__SWIG_2(getCPtr(other), other), true);
	}

	public long capacity() {
		return GotchaJNI.GLongVector_capacity(swigCPtr, this);
	}

	public void reserve(long n) {
		GotchaJNI.GLongVector_reserve(swigCPtr, this, n);
	}

	public boolean isEmpty() {
		return GotchaJNI.GLongVector_isEmpty(swigCPtr, this);
	}

	public void clear() {
		GotchaJNI.GLongVector_clear(swigCPtr, this);
	}

	public void push_back(int x) {
		GotchaJNI.GLongVector_push_back(swigCPtr, this, x);
	}

	public Integer get(int i) {
		return GotchaJNI.GLongVector_get(swigCPtr, this, i);
	}

	public Integer set(int i, Integer val) {
		return GotchaJNI.GLongVector_set(swigCPtr, this, i, val);
	}

	public int size() {
		return GotchaJNI.GLongVector_size(swigCPtr, this);
	}

	public void removeRange(int i, int j) {
		GotchaJNI.GLongVector_removeRange(swigCPtr, this, i, j);
	}

	/**
	 * Bridges the raw List signature to the Integer overload; a non-Integer value throws
	 * ClassCastException.
	 */
	public Object set(int i, Object val) {
		return set(i, (Integer) val);
	}
}
