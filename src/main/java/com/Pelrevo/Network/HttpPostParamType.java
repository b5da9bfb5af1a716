/*
 * Selects how HttpPost encodes its body: form fields or JSON.
 */
package com.Pelrevo.Network;

public enum HttpPostParamType {

	xwwwFormData, json
}
