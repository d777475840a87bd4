/*
 * An X509 trust manager that passes every certificate check to the platform's default trust store,
 * looking up the default manager again on each call. Client and server checks throw
 * CertificateException when a chain is rejected or no default manager can be obtained. In that
 * failure case, the accepted-issuers list falls back to empty.
 */
package com.taltelix.beta;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class PlatformTrustManager implements X509TrustManager {
	final TalteLixService service;

	PlatformTrustManager(TalteLixService s) {
		service = s;
	}

	// Delegates to the platform's default trust store.
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null key store makes the factory load the system's default trusted certificates.
			factory.init((KeyStore) null);
			// The first X509 manager found is used. If the factory returns none, the loop falls
			// through to the exception below.
			for(TrustManager manager : factory.getTrustManagers()) {
				if(manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		}
		catch(GeneralSecurityException e) {
			// Setup errors are wrapped so callers see only CertificateException, which the
			// interface methods are allowed to throw.
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager");
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		defaultTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		defaultTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		try {
			return defaultTrustManager().getAcceptedIssuers();
		}
		catch(CertificateException e) {
			// getAcceptedIssuers cannot throw a checked exception, so a failed lookup returns an
			// empty array instead.
			return new X509Certificate[0];
		}
	}
}
