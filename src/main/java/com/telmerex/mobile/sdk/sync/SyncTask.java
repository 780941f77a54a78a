package com.telmerex.mobile.sdk.sync;

import android.os.Handler;
import android.os.Looper;

import com.telmerex.mobile.sdk.backend.params.BackendResultCode;
import com.telmerex.mobile.sdk.backend.params.FileInfo;
import com.telmerex.mobile.sdk.backend.params.FileRecord;
import com.telmerex.mobile.sdk.callback.ResultCallback;
import com.telmerex.mobile.sdk.connect.ErrorLogger;
import com.telmerex.mobile.sdk.connect.exchange.SyncException;
import com.telmerex.mobile.sdk.connect.exchange.callback.SyncCallback;
import com.telmerex.mobile.sdk.connect.operation.SyncOperation;
import com.telmerex.mobile.sdk.model.ErrorDetail;
import com.telmerex.mobile.sdk.model.FileParseException;
import com.telmerex.mobile.sdk.model.SdkStatus;
import com.telmerex.mobile.sdk.model.StoreException;
import com.telmerex.mobile.sdk.storage.FileStore;
import com.telmerex.mobile.sdk.storage.SeDataCodec;
import com.telmerex.mobile.sdk.transport.BackendClient;
import com.telmerex.mobile.sdk.transport.BackendResponse;
import com.telmerex.mobile.sdk.transport.ErrorConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal synchronization task. Reports results via {@link ResultCallback}.
 */
public class SyncTask implements SyncCallback {

	/**
	 * Delay before each NOP retry, indexed by retryCount. With maxRetries at 3 only the first
	 * three entries (500, 1000, 2000 ms) are reached, so raising maxRetries above 8 would index
	 * past the end.
	 */
	private static final long RETRY_DELAYS_MS[] = { 500, 1000, 2000, 4000, 8000, 10000, 10000, 10000 };

	/* internal max retries to receive data if NOP is received */
	private int maxRetries = 3;

	/* retry count */
	private int retryCount = 0;

	/* delayed sync operation */
	private Handler mainHandler;

	private String instanceId;

	private boolean forceSync;

	private ErrorLogger errorLogger;
	private BackendClient backend;
	private ResultCallback resultCallback;
	private SeDataCodec seDataCodec;
	private FileStore fileStore;

	/**
	 * Creates the main-looper Handler here, so delayed retries always run on the main thread
	 * whatever thread builds the task.
	 */
	public SyncTask(ErrorLogger errorLogger, BackendClient backend, ResultCallback resultCallback,
			SeDataCodec seDataCodec, FileStore fileStore) {
		super();
		this.errorLogger = errorLogger;
		this.backend = backend;
		this.resultCallback = resultCallback;
		this.seDataCodec = seDataCodec;
		this.fileStore = fileStore;
		this.mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Sends the sync request to the backend.
	 *
	 * @param pFileInfos list of file infos
	 * @param pOperationId operationId
	 * @param pSeData seData data on an successful sync
	 */
	private void sendSyncRequest(List<FileInfo> pFileInfos, Long pOperationId, String pSeData) {
		JSONObject req = buildSyncRequest(this.instanceId, this.forceSync, pFileInfos, pOperationId, pSeData);
		backend.sendRequest("synchronize", req, this);
	}

	/**
	 * Schedules a delayed new sync, or reports the result once the retries are used up.
	 *
	 * @throws SyncException
	 */
	private void scheduleRetry() throws SyncException {
		// Once the retries are used up, the counter is reset and success is reported, not an
		// error, so a backend that keeps answering NOP still finishes the sync.
		if (retryCount >= maxRetries) {
			retryCount = 0;
			resultCallback.onResult(new SdkStatus());
		} else {
			resultCallback.onRetry();
			// Schedule delayed retry
			mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// A retry re-reads the stored file infos and sends no operationId or seData,
					// unlike the chained request after MORE_AVAILABLE.
					sendSyncRequest(loadFileInfos(), null, null);
				}
			}, RETRY_DELAYS_MS[retryCount]);
		}
	}

	/**
	 * Encrypts the incoming seData.
	 *
	 * @param pData the data received by the backend
	 * @return the encrypted seData
	 * @throws SyncException if the data can't be processed
	 */
	String encryptSeData(String pData) throws SyncException {
		try {
			return seDataCodec.encrypt(pData);
		} catch (StoreException e) {
			throw ErrorConverter.toSyncException(e);
		}
	}

	/**
	 * Loads the FileInfos from storage.
	 *
	 * @return the stored file infos, empty if loading fails
	 */
	List<FileInfo> loadFileInfos() {
		// Starts empty, so a storage failure is logged and the sync goes on with no file infos
		// instead of failing.
		List<FileInfo> infos = new ArrayList<>();
		try {
			infos = fileStore.loadAll();
		} catch (StoreException e) {
			errorLogger.logError(this.instanceId, e);
		}

		return infos;
	}

	/**
	 * Parses the files response.
	 *
	 * @param pFilesArrayObj filesArray from response
	 * @return the parsed file records
	 * @throws SyncException if an entry can't be parsed
	 */
	List<FileRecord> parseFileInfos(JSONArray pFilesArrayObj) throws SyncException {
		List<FileRecord> fileRecords = new ArrayList<>();
		try {
			// Any bad entry aborts the whole parse, so no record from a partly bad array is
			// stored.
			for (int i = 0; i < pFilesArrayObj.length(); i++) {
				JSONObject fileObj = pFilesArrayObj.getJSONObject(i);
				FileRecord fileRecordParsed = FileRecord.fromJson(fileObj);
				fileRecords.add(fileRecordParsed);
			}
		} catch (FileParseException | JSONException e) {
			throw ErrorConverter.toSyncException(e);
		}

		return fileRecords;
	}

	/**
	 * Built sync request information from parameters.
	 *
	 * @param instanceId mobile app instance id
	 * @param aForceSync force sync flag
	 * @param pFileInfos file infos to send
	 * @param operationId operation id
	 * @param seData seData
	 * @return the sync request
	 */
	JSONObject buildSyncRequest(String instanceId, boolean aForceSync, List<FileInfo> pFileInfos, Long operationId,
			String seData) {

		JSONObject req = new JSONObject();
		try {
			JSONObject syncContent = new JSONObject();
			JSONArray fileInfos = new JSONArray();
			// A null or empty list still sends an empty "fileInfos" array, never a missing key.
			if (pFileInfos != null && pFileInfos.size() > 0) {
				for (FileInfo fileInfo : pFileInfos) {
					JSONObject jsonInfo = FileInfo.toJson(fileInfo);
					fileInfos.put(jsonInfo);
				}
			}

			syncContent.put("forceSync", aForceSync);
			syncContent.put("fileInfos", fileInfos);

			req.put("mobileAppInstanceId", instanceId);
			req.put("syncContent", syncContent);
			// A null operationId or seData makes JSONObject.put remove the key, so the first
			// request and retries leave these fields out.
			req.put("operationId", operationId);
			req.put("seData", seData);
		} catch (FileParseException | JSONException e) {
		}

		return req;
	}

	/**
	 * Handles the incoming response from the {@link BackendClient}.
	 */
	@Override
	public void onResponse(BackendResponse<JSONObject> response) {

		// forceSync attribute should only be set to true once (for the first request)
		this.forceSync = false;

		// Every SyncException from parsing, storing or encrypting ends here and is reported once
		// through resultCallback.
		try {
			// Returns the backend result JSONObject or throws an exception
			JSONObject result = ErrorConverter.extractBody(response);

			String seData = null;
			List<FileRecord> fileRecords = new ArrayList<FileRecord>();
			SyncOperation operation;
			Long operationId;
			String receivedSeData;
			boolean hasSeData;

			try {
				operation = SyncOperation.valueOf(result.getString("operation"));
				// optLong yields 0 when "operationId" is absent, so a chained request then sends
				// 0, not null.
				operationId = result.optLong("operationId");
				receivedSeData = result.optString("seData");
				// optString yields "" when "seData" is absent, so only a non-empty value is
				// encrypted and forwarded.
				hasSeData = receivedSeData.length() > 0;
				JSONArray files = result.optJSONArray("files");
				if (files != null) {
					// SyncOperation.valueOf throws IllegalArgumentException for an unknown name,
					// which the first catch maps to UNKNOWN_OPERATION.
					fileRecords = parseFileInfos(result.getJSONArray("files"));
				}
			} catch (IllegalArgumentException e) {
				ErrorDetail err = new ErrorDetail(BackendResultCode.UNKNOWN_OPERATION.getCode(),
						"unknown operation in response");
				throw new SyncException(new SdkStatus(SdkStatus.StatusCode.BACKEND_ERROR, err));
			} catch (JSONException e) {
				ErrorDetail err = new ErrorDetail(BackendResultCode.INVALID_RESPONSE.getCode(),
						"invalid sync content");
				throw new SyncException(new SdkStatus(SdkStatus.StatusCode.BACKEND_ERROR, err));
			}

			// Records are stored before the operation is acted on, so the next request built from
			// loadFileInfos already includes them.
			storeFileInfos(fileRecords);
			if (hasSeData) {
				seData = encryptSeData(receivedSeData);
			}

			switch (operation) {
			case SYNCHRONIZE_META:
			case MORE_AVAILABLE:
				// Progress from the backend resets the NOP retry budget.
				retryCount = 0;
				sendSyncRequest(loadFileInfos(), operationId, seData);
				return;
			case NOP:
				scheduleRetry();
				// Incremented after scheduling, so the retry just posted used the delay at the old
				// index: 0 gives 500 ms, 1 gives 1000 ms, 2 gives 2000 ms, and then count 3 ends
				// the sync.
				retryCount++;
				return;
			case DONE:
				resultCallback.onResult(new SdkStatus());
				break;
			default:
				SdkStatus status = new SdkStatus(SdkStatus.StatusCode.BACKEND_ERROR,
						new ErrorDetail(BackendResultCode.UNKNOWN_OPERATION.getCode(), "Unknown operation"));
				resultCallback.onResult(status);
			}
		} catch (SyncException e) {
			// Only core errors go to the error logger. Backend and HTTP errors are only passed to
			// the callback.
			if(e.getStatus().getCode() == SdkStatus.StatusCode.CORE_ERROR) {
				errorLogger.logError(this.instanceId, e);
			}
			resultCallback.onResult(e.getStatus());
		}
	}

	/**
	 * Begins the sync operation
	 *
	 * @param instanceId mobile app instance id
	 * @param forceSync force sync flag for the first request
	 * @param pFileInfos file infos to send
	 */
	public void start(String instanceId, boolean forceSync, List<FileInfo> pFileInfos) {
		// Resets per-run state, so one task can be started again after it finished.
		this.instanceId = instanceId;
		this.forceSync = forceSync;
		retryCount = 0;
		sendSyncRequest(pFileInfos, null, null);
	}

	/**
	 * Store received file infos.
	 *
	 * @param fileRecords received file records
	 */
	void storeFileInfos(List<FileRecord> fileRecords) {
		for (FileRecord fileRecord : fileRecords) {
			try {
				fileStore.save(fileRecord);
			} catch (StoreException e) {
				// A failed save skips only that record. The rest are still saved and the sync goes
				// on.
				if(e.getStatus().getCode() == SdkStatus.StatusCode.CORE_ERROR) {
					errorLogger.logError(this.instanceId, e);
				}
			}
		}
	}
}
