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
                UmLog.debug(MessageManager.TAG, (new StringBuilder()).append("trackRegister-->request:").append(jsonObject.toString()).toString());
                String build_Test_Sign = owner.getTestDeviceSign();
                // TD is added only for a non-empty test-device sign, so other devices send no TD
                // field.
                if(!StringChecker.isNullOrEmpty(build_Test_Sign))
                {
                    UmLog.info(MessageManager.TAG, (new StringBuilder()).append("TestDevice sign =").append(build_Test_Sign).toString());
                    jsonObject.put("TD", build_Test_Sign);
                }
                MessageManager.sender.trackRegister(jsonObject, true);
            }
            catch(java.lang.Exception e)
            {
                e.printStackTrace();
                // A failure whose message contains the failure marker is retried once with false;
                // an error in that retry is only printed.
                if(e != null && e.getMessage() != null && e.getMessage().contains(ResponseCodes.FAILURE_MARKER))
                    try
                    {
                        MessageManager.sender.trackRegister(jsonObject, false);
                    }
                    catch(java.lang.Exception ec)
                    {
                        ec.printStackTrace();
                    }
            }
        }
        finally{MessageManager.registerTracking = false;}
    }
}
