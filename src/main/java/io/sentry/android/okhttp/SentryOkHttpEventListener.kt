/*
 * Subclasses n_2 and forwards each overridden callback, with the same arguments, to a single
 * delegate built at construction. The delegate is an io.sentry.okhttp.b_2 given a function that
 * ignores its d_2 argument and returns the F value of the factory passed in, cast to n_2. No
 * override adds logic of its own, so ordering, threading and error handling in each callback are
 * those of the delegate.
 */
package io.sentry.android.okhttp

import app.network.body.c0_2
import app.network.body.d_2
import app.network.body.n_2
import app.network.body.p_2
import app.network.body.r_2
import app.network.body.w_2
import app.network.body.x_2
import or0.e_2
import or0.f_2
import r.o_2
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

public class SentryOkHttpEventListener constructor(
        originalEventListenerFactory: o_2
) : n_2() {

        /**
         * The lambda reads originalEventListenerFactory.F each time it is invoked, not once here;
         * the cast to n_2 throws at that moment if F is null or holds another type.
         */
        private val delegate = io.sentry.okhttp.b_2 { _: d_2 ->
                originalEventListenerFactory.F as n_2
        }

        /**
         * Some callbacks take an e_2 call and others a d_2 call; each override keeps the type the
         * delegate's matching method expects.
         */
        override fun A(call: e_2, p: p_2?) {
                delegate.A(call, p)
        }

        override fun B(call: e_2) {
                delegate.B(call)
        }

        /**
         * Nullable arguments such as this response are passed through unchanged, so the delegate
         * receives null when the caller passes null.
         */
        override fun a(call: d_2, response: c0_2?) {
                delegate.a(call, response)
        }

        override fun b(call: d_2, response: c0_2?) {
                delegate.b(call, response)
        }

        override fun c(call: d_2) {
                delegate.c(call)
        }

        override fun d(call: d_2, e: IOException?) {
                delegate.d(call, e)
        }

        override fun e(call: d_2) {
                delegate.e(call)
        }

        override fun f(call: d_2) {
                delegate.f(call)
        }

        override fun g(call: e_2, inetSocketAddress: InetSocketAddress, proxy: Proxy, w: w_2?) {
                delegate.g(call, inetSocketAddress, proxy, w)
        }

        override fun h(call: e_2, inetSocketAddress: InetSocketAddress, proxy: Proxy, e: IOException?) {
                delegate.h(call, inetSocketAddress, proxy, e)
        }

        override fun i(call: e_2, inetSocketAddress: InetSocketAddress, proxy: Proxy?) {
                delegate.i(call, inetSocketAddress, proxy)
        }

        override fun j(call: e_2, connection: f_2?) {
                delegate.j(call, connection)
        }

        override fun k(call: d_2, connection: f_2?) {
                delegate.k(call, connection)
        }

        override fun l(call: d_2, domainName: String?, inetAddressList: List<InetAddress>?) {
                delegate.l(call, domainName, inetAddressList)
        }

        override fun m(call: d_2, domainName: String?) {
                delegate.m(call, domainName)
        }

        override fun n(call: d_2, url: r_2, proxies: List<Proxy>?) {
                delegate.n(call, url, proxies)
        }

        override fun o(call: d_2, url: r_2) {
                delegate.o(call, url)
        }

        override fun p(call: e_2, byteCount: Long) {
                delegate.p(call, byteCount)
        }

        override fun q(call: e_2) {
                delegate.q(call)
        }

        /**
         * Unlike d and h, r and w take a non-null IOException, so callers must always supply one.
         */
        override fun r(call: e_2, ioe: IOException) {
                delegate.r(call, ioe)
        }

        override fun s(call: e_2, x: x_2?) {
                delegate.s(call, x)
        }

        override fun t(call: e_2) {
                delegate.t(call)
        }

        override fun u(call: e_2, byteCount: Long) {
                delegate.u(call, byteCount)
        }

        override fun v(call: e_2) {
                delegate.v(call)
        }

        override fun w(call: e_2, ioe: IOException) {
                delegate.w(call, ioe)
        }

        override fun x(call: e_2, response: c0_2?) {
                delegate.x(call, response)
        }

        override fun y(call: e_2) {
                delegate.y(call)
        }

        override fun z(call: d_2, response: c0_2?) {
                delegate.z(call, response)
        }
}
