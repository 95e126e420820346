/*
 * Runnable that sends a register-tracking request: it builds the device parameters, adds the
 * test-device sign under key TD when one is present, and calls sender.trackRegister with true,
 * while errors whose message holds ResponseCodes.FAILURE_MARKER get one retry with false. The
 * registerTracking flag is cleared in finally on every path, including when building the
 * parameters throws.
 */
package com.umeng.message;

import com.umeng.log.UmLog;
import com.umeng.message.helper.StringChecker;

import org.json.JSONObject;

class RegisterTrackTask implements Runnable
{
    final MessageManager owner;

    RegisterTrackTask(MessageManager manager)
    {
        owner = manager;
    }

    @Override
    public void run()
    {
        try
        {
            JSONObject jsonObject = null;
            try
            {
                jsonObject = owner.buildDeviceParams();
                UmLog.debug(MessageManager.TAG, "trackRegister-->request:" + jsonObject.toString());
                String testSign = owner.getTestDeviceSign();
                // TD is added only when isNullOrEmpty reports false, so otherwise the request
                // carries just the device parameters.
                if(!StringChecker.isNullOrEmpty(testSign))
                {
                    UmLog.info(MessageManager.TAG, "TestDevice sign =" + testSign);
                    jsonObject.put("TD", testSign);
                }
                MessageManager.sender.trackRegister(jsonObject, true);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                if(e != null && e.getMessage() != null && e.getMessage().contains(ResponseCodes.FAILURE_MARKER))
                    try
                    {
                        MessageManager.sender.trackRegister(jsonObject, false);
                    }
                    catch(Exception ec)
                    {
                        ec.printStackTrace();
                    }
            }
        }
        finally{MessageManager.registerTracking = false;}
    }
}
