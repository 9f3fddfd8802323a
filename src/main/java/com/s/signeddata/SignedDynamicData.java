/*
 * Splits a recovered signed dynamic data block into four one-byte fields (header, format, hash
 * algorithm and length), the dynamic data of that length, and the 20-byte hash result just before
 * the final trailer byte. The constructor then builds the hash input from the block and the ICC
 * data. It runs five checks through one CheckAccumulator, so a constructed object means every
 * check passed. A short or null array, like a failed check, surfaces as a
 * DataAuthenticationException.
 */
package com.s.signeddata;

import com.s.fg.CertificateTrailerCheck;
import com.s.ez.TransactionRequest;
import com.s.fg.SDADataFormatCheck;
import com.s.fg.HashAlgorithmIndicatorCheck;
import com.s.fg.IccPublicKeyHashCheck;
import com.s.fg.CertificateHeaderCheck;
import com.s.ft.Encryptor;
import com.s.exceptions.DataAuthenticationException;
import com.s.results.DynamicDataResult;
import com.s.tokens.InternedKey;
import com.s.validation.CheckAccumulator;

public class SignedDynamicData implements TransactionRequest {

	protected DynamicDataResult result;

	protected InternedKey connectHandle = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");

	private final int dataOffsetOne = 0;
	private final int dataOffsetTwo = 1;
	private final int dataOffsetThree = 2;
	private final int dataOffsetFour = 3;
	private final int dynamicDataOffset = 4;
	private final int versionOne = 0x01;
	private final int versionTwo = 0x01;
	private final int versionThree = 0x01;
	private final int versionFour = 0x01;
	private final int lengthFieldSize = 0x01;

	/**
	 * Whole recovered block; its length sets both the minimum-size check and where the hash result
	 * and trailer are read.
	 */
	private byte[] signedData;

	/**
	 * Bytes appended after the recovered data to form the hash input.
	 */
	private byte[] iccData;

	private Encryptor encryptor;
	private final byte[] header;
	private final byte[] format;
	private final byte[] hashAlgorithm;
	private final byte[] dataLength;
	private final int iccDynamicDataLength;
	protected final byte[] iccDynamicData;
	private final byte[] hashResult;

	public SignedDynamicData(final byte[] signedData, final byte[] iccData, final Encryptor encryptor) {

		try {
			this.signedData = signedData;
			this.iccData = iccData;
			this.encryptor = encryptor;

			// Every version constant and lengthFieldSize equal 0x01, so each copy below takes one
			// byte. Position steps through 0, 1, 2 and 3 and ends at 4, where the dynamic data
			// starts.
			int position = 0;
			header = new byte[versionTwo];
			System.arraycopy(signedData, position, header, 0, versionOne);
			position += versionTwo;
			format = new byte[versionThree];
			System.arraycopy(signedData, position, format, 0, versionTwo);
			position += versionThree;
			hashAlgorithm = new byte[versionFour];
			System.arraycopy(signedData, position, hashAlgorithm, 0, versionThree);
			position += versionFour;
			dataLength = new byte[lengthFieldSize];
			System.arraycopy(signedData, position, dataLength, 0, versionFour);
			position += lengthFieldSize;
			// Masking reads the length as unsigned, 0 to 255; a length byte of 0x8A gives 138, not
			// -118.
			iccDynamicDataLength = dataLength[0] & 0xFF;

			// The leading four bytes, L dynamic bytes and the 21-byte hash result and trailer are
			// checked here. For example, L = 10 needs at least 35 bytes.
			if (this.signedData.length < dynamicDataOffset + iccDynamicDataLength + 21) {
				throw new DataAuthenticationException("Insufficient Data in Signed Dynamic Application Data");

			} else {
				iccDynamicData = new byte[iccDynamicDataLength];
				System.arraycopy(signedData, position, iccDynamicData, 0, iccDynamicDataLength);
				position += iccDynamicDataLength;
			}

			if (this.signedData.length > 25 + iccDynamicDataLength) {
				int dataPadLength = this.signedData.length;
			}

			hashResult = new byte[20];
			// Counting from the end makes the hash position independent of any bytes after the
			// dynamic data. For a 64-byte block it copies indexes 43 to 62, leaving index 63 as
			// the trailer.
			System.arraycopy(signedData, this.signedData.length - 21, hashResult, 0, 20);

			CheckAccumulator accumulator = new CheckAccumulator();

			// Hash input: the recovered data without header, hash result and trailer, followed by the ICC data
			int iLen = this.signedData.length + this.iccData.length - 6 - 16;
			byte[] messageDigestData = new byte[iLen];

			System.arraycopy(this.signedData, lengthFieldSize, messageDigestData, 0, this.signedData.length - 6 - 16);
			System.arraycopy(this.iccData, 0, messageDigestData, messageDigestData.length - this.iccData.length,
					this.iccData.length);

			accumulator.add(new IccPublicKeyHashCheck(messageDigestData, hashResult, this.encryptor));

			accumulator.add(new SDADataFormatCheck(format[0]));

			accumulator.add(new CertificateHeaderCheck(header[0]));

			accumulator.add(new CertificateTrailerCheck(
					this.signedData[this.signedData.length - 1]));

			accumulator.add(new HashAlgorithmIndicatorCheck(hashAlgorithm[0]));

			// A single failed check among those added rejects the whole block.
			if (!accumulator.evaluate()) {
				throw new DataAuthenticationException("Assessment on Signed Dynamic App Data received from card failed");
			}

		} catch (Exception e) {
			throw new DataAuthenticationException(e);
		}
	}

	/**
	 * Returns the verification result held by this signed data.
	 */
	@Override
	public final DynamicDataResult getResult() {
		return result;
	}

}
