/*
 * Ties the login view, controller and component together through the ViewLinker base, with no
 * behaviour of its own.
 */
package com.obrato.photon.login

import com.obrato.library_core.v2.ViewLinker

class PhoneNumberLoginLinker(
	view: PhoneNumberLoginView,
	controller: PhoneNumberLoginController,
	component: PhoneNumberLoginBuilder.Component,
) : ViewLinker<PhoneNumberLoginView, PhoneNumberLoginController, PhoneNumberLoginLinker,
		PhoneNumberLoginBuilder.Component>(view, controller, component)
